package activity

/** Holds the fully-drawn report until the next frame is drawn. */
class DrawnReportExecutor {
    @JvmField
    var pendingRunnable: Runnable? = null
}
