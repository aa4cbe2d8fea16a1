package core;

import auth.Account;
import local.WriteQueue;
import persistence.StorageEngine;
import remote.RemoteSync;
import support.ResourceHolder;
import sync.QueryEntry;
import sync.TargetQuery;
import sync.TargetResolution;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Sync engine, local store or event manager, by the constructor used.
 */
public class SyncComponent {

    // Sync engine: the local store. Local store: the StorageEngine.
    public Object delegate;
    // Sync engine: the Account. Local store: the BundleStore.
    public Object current;

    // Local store: the current user's WriteQueue, the view of the documents through it, and
    // whether the user's index manager was started.
    public Object queue;
    public Object reader;
    public boolean indexStarted;

    // Sync engine: the RemoteSync, the event manager, waiters by batch id and the query views.
    public Object remoteStore;
    public Object listener;
    public Object pendingWriteCallbacks = new HashMap();
    public final HashMap<TargetQuery, QueryEntry> entriesByQuery = new HashMap<>();
    public final HashMap<Integer, List<TargetQuery>> queriesByTarget = new HashMap<>();
    public final HashMap<Integer, TargetResolution> resolutionsByTarget = new HashMap<>();

    // Event manager: the snapshots-in-sync listeners.
    public Object listeners = new HashSet();

    public SyncComponent() {
    }

    public SyncComponent(StorageEngine storage, Account user) {
        delegate = storage;
        current = storage.bundles;
        changeUser(user);
    }

    public SyncComponent(SyncComponent localStore, RemoteSync remoteStore, SyncComponent eventManager, Account user) {
        delegate = localStore;
        this.remoteStore = remoteStore;
        listener = eventManager;
        current = user;
    }

    // The user's queue and index manager still need starting.
    public void changeUser(Account user) {
        StorageEngine storage = (StorageEngine) delegate;
        WriteQueue userQueue = storage.queueFor(user);
        queue = userQueue;
        reader = new ResourceHolder(storage, userQueue);
        indexStarted = false;
    }

    // Applies changed documents to every query view; the in-sync listeners hear of it when a view
    // changed.
    public void publishChanges(Map<String, Object> changes, Object remoteEvent) {
        boolean changed = false;
        for (QueryEntry entry : entriesByQuery.values()) {
            changed |= entry.view.apply(changes);
        }
        if (changed) {
            for (Object inSync : new ArrayList((HashSet) ((SyncComponent) listener).listeners)) {
                ((SyncListener) inSync).onEvent(null, null);
            }
        }
    }
}
