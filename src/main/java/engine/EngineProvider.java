/*
 * Builds the local store over the storage for a user, then starts its index manager and its
 * mutation queue in two separate transactions. Next it starts the remote streams. Finally it links
 * the local store, the remote store and a new event manager into the sync engine, which
 * coordinator returns.
 */
package engine;

import auth.Account;
import core.SyncComponent;
import local.StartTask;
import persistence.StorageEngine;
import remote.RemoteSync;

/**
 * Builds the client's components for a user over the storage and starts them.
 */
public class EngineProvider {

    public final SyncComponent localStore;
    public final SyncComponent eventManager;
    public final SyncComponent syncEngine;

    public EngineProvider(StorageEngine storage, Account user) {
        localStore = new SyncComponent(storage, user);
        storage.runInTransaction("Start IndexManager", new StartTask(localStore, 0));
        storage.runInTransaction("Start MutationQueue", new StartTask(localStore, 1));
        RemoteSync remoteStore = new RemoteSync();
        remoteStore.startStreams();
        eventManager = new SyncComponent();
        syncEngine = new SyncComponent(localStore, remoteStore, eventManager, user);
    }

    public SyncComponent coordinator() {
        return syncEngine;
    }
}
