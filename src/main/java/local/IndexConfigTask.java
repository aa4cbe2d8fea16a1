package local;

import core.SyncComponent;
import persistence.StorageEngine;

import java.util.HashSet;
import java.util.List;

/**
 * Makes the configured field indexes the given list: indexes not in it are dropped, new ones
 * added.
 */
public class IndexConfigTask implements Runnable {

    public final SyncComponent localStore;
    public final List indexes;

    public IndexConfigTask(SyncComponent localStore, List indexes, int kind) {
        this.localStore = localStore;
        this.indexes = indexes;
    }

    @Override
    public void run() {
        check.Checks.require("IndexManager not started", localStore.indexStarted);
        HashSet current = ((StorageEngine) localStore.delegate).indexes;
        current.retainAll(indexes);
        current.addAll(indexes);
    }
}
