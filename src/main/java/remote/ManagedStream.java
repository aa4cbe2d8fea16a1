package remote;

import rpc.CallStatus;

/**
 * Stand-in for a watch or write stream to the backend (no network): start opens it at once, a
 * start after an error waits backoffMs (recorded in waitedMs), and each such retry grows the
 * backoff by 1.5 within 1 s to 60 s.
 */
public class ManagedStream {

    public StreamState state = StreamState.Initial;
    public long backoffMs;
    public long waitedMs;

    public boolean isStarted() {
        return state == StreamState.Open;
    }

    public void start() {
        if (state == StreamState.Error) {
            waitedMs = backoffMs;
            backoffMs = Math.min(Math.max(backoffMs * 3 / 2, 1000), 60000);
        }
        state = StreamState.Open;
    }

    public void stop() {
        if (isStarted()) {
            close(StreamState.Initial, CallStatus.OK);
        }
    }

    public void resetBackoff() {
        backoffMs = 0;
    }

    public void close(StreamState finalState, CallStatus status) {
        // A clean close lets the next start go without delay.
        if (status.isOk()) {
            backoffMs = 0;
        }
        state = finalState;
    }
}
