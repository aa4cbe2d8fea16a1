package executors;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs its tasks one at a time, in the order they were given, on the delegate executor. */
public final class OrderedExecutor implements Executor {

    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final Executor delegate;
    private boolean draining;

    public OrderedExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (draining) {
                return;
            }
            draining = true;
        }
        delegate.execute(this::drain);
    }

    // A task that throws is logged and the next one still runs.
    private void drain() {
        while (true) {
            Runnable task;
            synchronized (queue) {
                task = queue.poll();
                if (task == null) {
                    draining = false;
                    return;
                }
            }
            try {
                task.run();
            } catch (RuntimeException e) {
                Log.e("OrderedExecutor", "Task failed", e);
            }
        }
    }
}
