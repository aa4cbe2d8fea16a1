package local;

import batching.WriteBatchRecord;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

/**
 * One user's mutation queue: the batches not yet acknowledged, in batch id order, and the write
 * stream's last token.
 */
public class WriteQueue {

    public final List<WriteBatchRecord> batches = new ArrayList<>();
    public ByteString streamToken = ByteString.EMPTY;

    // A token only matters while batches are pending, so an empty queue starts without one.
    public void start() {
        if (batches.isEmpty()) {
            streamToken = ByteString.EMPTY;
        }
    }

    // -1 when the queue holds no batch.
    public int lastBatchId() {
        return batches.isEmpty() ? -1 : batches.get(batches.size() - 1).batchId;
    }

    public List<WriteBatchRecord> allBatches() {
        return new ArrayList<>(batches);
    }

    public void setStreamToken(ByteString token) {
        streamToken = token;
    }
}
