package sessions;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** Tracks the capture sessions of a camera: created, closing and still being created. */
public final class CaptureSessionRegistry {

    public final Object lock = new Object();
    public final executors.OrderedExecutor executor;
    public final LinkedHashSet<Object> created = new LinkedHashSet<>();
    public final LinkedHashSet<Object> closing = new LinkedHashSet<>();
    public final LinkedHashSet<Object> creating = new LinkedHashSet<>();

    public CaptureSessionRegistry(executors.OrderedExecutor executor) {
        this.executor = executor;
    }

    // Created sessions first, then closing, then creating; a session in two sets is listed once.
    public ArrayList listSessions() {
        synchronized (lock) {
            LinkedHashSet<Object> all = new LinkedHashSet<>(created);
            all.addAll(closing);
            all.addAll(creating);
            return new ArrayList<>(all);
        }
    }

    public void remove(Object session) {
        synchronized (lock) {
            created.remove(session);
            closing.remove(session);
            creating.remove(session);
        }
    }
}
