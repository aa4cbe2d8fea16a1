package activity

import java.util.ArrayDeque

/** Work an activity puts off until it is ready to run it. */
class ActivityHost {
    @JvmField
    val deferred = ArrayDeque<Runnable>()

    companion object {
        /** Runs the deferred work in the order it was queued, leaving the queue empty. */
        @JvmStatic
        fun runDeferred(host: ActivityHost) {
            while (true) {
                val work = host.deferred.poll() ?: return
                work.run()
            }
        }
    }
}
