package jobs

import android.print.PrintJob

/** Follows a print job handed to the PrintManager until it completes, fails or is cancelled. */
class JobWatcher(@JvmField val job: ka.PrintingJob) {
    @JvmField
    var pendingJob: PrintJob? = job.printJob
}
