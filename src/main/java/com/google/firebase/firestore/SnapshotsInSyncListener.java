/*
 * Forwards each sync event to a Runnable on a given Executor, ignoring the event's value and
 * error. onSync therefore runs on whatever thread the executor chooses.
 */
package com.google.firebase.firestore;

import core.SyncListener;

import java.util.concurrent.Executor;

/**
 * Snapshots-in-sync listener: each event runs onSync on the caller's executor.
 */
public class SnapshotsInSyncListener implements SyncListener {

    public final Executor executor;
    public final Runnable onSync;

    public SnapshotsInSyncListener(Executor executor, Runnable onSync) {
        this.executor = executor;
        this.onSync = onSync;
    }

    @Override
    public void onEvent(Object value, Object error) {
        executor.execute(onSync);
    }
}
