package persistence;

import auth.Account;
import local.BundleStore;
import local.WriteQueue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;

/**
 * In-memory persistence: the documents as last known from the backend, each user's mutation
 * queue, the bundles and the field index configuration.
 */
public class StorageEngine {

    public final TreeMap<String, Object> documents = new TreeMap<>();
    public final HashMap<Account, WriteQueue> queues = new HashMap<>();
    public final BundleStore bundles = new BundleStore();
    public final HashSet<Object> indexes = new HashSet<>();

    public void runInTransaction(String action, Runnable task) {
        util.Logging.debug("StorageEngine", "Starting transaction: %s", action);
        task.run();
    }

    public WriteQueue queueFor(Account user) {
        return queues.computeIfAbsent(user, u -> new WriteQueue());
    }
}
