/*
 * Pairs a batch id with its list of writes; the list is stored as given, not copied.
 */
package batching;

import java.util.List;

public class WriteBatchRecord {

    public final int batchId;
    public final List<WriteOp> writes;

    public WriteBatchRecord(int batchId, List<WriteOp> writes) {
        this.batchId = batchId;
        this.writes = writes;
    }
}
