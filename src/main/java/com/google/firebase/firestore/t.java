package com.google.firebase.firestore;

import core.SyncListener;

import java.util.concurrent.Executor;

/**
 * Snapshots-in-sync listener: each event runs onSync on the caller's executor.
 */
public class t implements SyncListener {

    public final Executor executor;
    public final Runnable onSync;

    public t(Executor executor, Runnable onSync) {
        this.executor = executor;
        this.onSync = onSync;
    }

    @Override
    public void onEvent(Object value, Object error) {
        executor.execute(onSync);
    }
}
