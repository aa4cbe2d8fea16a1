package util;

import app.camera.TaggedRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

/**
 * Forwards at most maxConcurrency commands at a time to executor; past that, a command runs on the
 * calling thread.
 */
public class ThrottledTask implements Executor {

    public final Semaphore permits;
    public final Executor executor;

    public ThrottledTask(int maxConcurrency, Executor executor) {
        this.permits = new Semaphore(maxConcurrency);
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        if (permits.tryAcquire()) {
            try {
                executor.execute(new TaggedRunnable(29, this, command));
            } catch (RejectedExecutionException e) {
                permits.release();
                command.run();
            }
        } else {
            command.run();
        }
    }
}
