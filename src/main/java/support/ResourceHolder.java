package support;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import app.camera.TaggedRunnable;
import batching.WriteBatchRecord;
import batching.WriteOp;
import connectivity.NetworkWatcher;
import immutable.KeyTreeSet;
import local.WriteQueue;
import persistence.StorageEngine;
import receivers.StateReceiver;
import remote.RemoteSync;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;

/**
 * Connectivity monitor (service, context, unregister) or the documents as a user sees them
 * (storage, queue), by the constructor used.
 */
public class ResourceHolder {

    public Object service;
    public Object context;
    public Runnable unregister;

    public StorageEngine storage;
    public WriteQueue queue;

    // Reachability changes go to remote on the queue until unregister runs.
    public ResourceHolder(Context context, RemoteSync remote, Executor queue) {
        this.context = context;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        service = manager;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NetworkWatcher callback = new NetworkWatcher(remote, queue);
            manager.registerDefaultNetworkCallback(callback);
            unregister = new TaggedRunnable(25, this, callback);
        } else {
            StateReceiver receiver = new StateReceiver(context, remote, queue);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            unregister = new TaggedRunnable(26, this, receiver);
        }
    }

    public ResourceHolder(StorageEngine storage, WriteQueue queue) {
        this.storage = storage;
        this.queue = queue;
    }

    // Each key's stored document with the queue's writes applied in batch order; null when there
    // is none.
    public Map<String, Object> readKeys(KeyTreeSet keys) {
        TreeMap<String, Object> docs = new TreeMap<>();
        for (String key : keys) {
            Object doc = storage.documents.get(key);
            for (WriteBatchRecord batch : queue.batches) {
                for (WriteOp write : batch.writes) {
                    if (write.key.equals(key)) {
                        doc = write.value;
                    }
                }
            }
            docs.put(key, doc);
        }
        return docs;
    }
}
