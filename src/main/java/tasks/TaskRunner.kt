package tasks

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs handed-over work off the calling thread, one task at a time in the order given. */
object TaskRunner {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "TaskRunner").apply { isDaemon = true }
    }

    @JvmStatic
    fun execute(target: Runnable) {
        executor.execute(target)
    }
}
