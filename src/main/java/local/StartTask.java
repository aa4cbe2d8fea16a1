package local;

import core.SyncComponent;

/**
 * Starts a part of the local store for its current user: kind 0 the index manager, 1 the mutation
 * queue.
 */
public class StartTask implements Runnable {

    public final SyncComponent localStore;
    public final int kind;

    public StartTask(SyncComponent localStore, int kind) {
        this.localStore = localStore;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            localStore.indexStarted = true;
        } else {
            ((WriteQueue) localStore.queue).start();
        }
    }
}
