package androidx.camera.core.impl

import android.print.PrintJobInfo
import jobs.JobWatcher

/** Main-thread steps of a [JobWatcher]; [kind] 24 checks the job's state, 25 reports a failure. */
class JobWatcherStep(@JvmField val kind: Int, @JvmField val watcher: Any?, @JvmField val value: Any?) : Runnable {

    override fun run() {
        val watcher = watcher as JobWatcher
        val job = watcher.job
        if (kind == 25) {
            job.plugin.notifyPrintCompleted(job, watcher.pendingJob?.isCompleted == true, (value as Exception).message)
            return
        }
        val running = value as BooleanArray
        // Checks posted before an earlier one saw the end find running false and report nothing.
        if (!running[0]) {
            return
        }
        // A watcher without a print job counts as failed.
        when (watcher.pendingJob?.info?.state ?: PrintJobInfo.STATE_FAILED) {
            PrintJobInfo.STATE_COMPLETED -> job.plugin.notifyPrintCompleted(job, true, null)
            PrintJobInfo.STATE_CANCELED -> job.plugin.notifyPrintCompleted(job, false, null)
            PrintJobInfo.STATE_FAILED -> job.plugin.notifyPrintCompleted(job, false, "Unable to print")
            else -> return
        }
        running[0] = false
    }
}
