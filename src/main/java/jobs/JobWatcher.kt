package jobs

import android.print.PrintJob

/** Follows a print job handed to the PrintManager until it completes, fails or is cancelled. */
class JobWatcher(@JvmField val job: ka.f_2) {
    @JvmField
    var pendingJob: PrintJob? = job.c
}
