package ka;

import android.os.Handler;
import android.os.Looper;

/**
 * Handlers of a print job, chosen by kind: 0 reports an uncaught failure of the job's raster
 * thread as the end of the raster with the error; 1 is the result of the onLayout call, whose
 * answer is the document.
 */
public class PrintingJobHandler extends f8.MethodCallResult implements Thread.UncaughtExceptionHandler {
    public final PrintingJob job;

    public PrintingJobHandler(PrintingJob job, int kind) {
        super(kind, job, null);
        this.job = job;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        final String message = error.getMessage() != null ? error.getMessage() : error.toString();
        new Handler(Looper.getMainLooper()).post(() -> this.job.plugin.notifyRasterPageEnd(this.job, message));
    }

    @Override
    public void success(Object result) {
        if (result instanceof byte[]) {
            this.job.setDocument((byte[]) result, null);
        } else {
            this.job.setDocument(null, "No document");
        }
    }

    @Override
    public void error(String code, String message, Object details) {
        this.job.setDocument(null, message);
    }

    @Override
    public void notImplemented() {
        this.job.setDocument(null, "onLayout is not handled");
    }
}
