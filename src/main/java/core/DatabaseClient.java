/*
 * Takes the local store, sync engine and event manager from an EngineProvider, whose constructor
 * has already built and started them.
 */
package core;

import engine.EngineProvider;

public class DatabaseClient {

    public SyncComponent localStore;
    public SyncComponent syncEngine;
    public SyncComponent eventManager;

    public DatabaseClient(EngineProvider components) {
        localStore = components.localStore;
        syncEngine = components.coordinator();
        eventManager = components.eventManager;
    }
}
