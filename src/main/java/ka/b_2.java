package ka;

import android.os.Handler;
import android.os.Looper;

/**
 * Handlers of a print job, chosen by kind: 0 reports an uncaught failure of the job's raster
 * thread as the end of the raster with the error; 1 is the result of the onLayout call, whose
 * answer is the document.
 */
public class b_2 extends f8.MethodCallResult implements Thread.UncaughtExceptionHandler {
    public final f_2 a;

    public b_2(f_2 job, int kind) {
        super(kind, job, null);
        this.a = job;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        final String message = error.getMessage() != null ? error.getMessage() : error.toString();
        new Handler(Looper.getMainLooper()).post(() -> this.a.b.notifyRasterPageEnd(this.a, message));
    }

    @Override
    public void success(Object result) {
        if (result instanceof byte[]) {
            this.a.setDocument((byte[]) result, null);
        } else {
            this.a.setDocument(null, "No document");
        }
    }

    @Override
    public void error(String code, String message, Object details) {
        this.a.setDocument(null, message);
    }

    @Override
    public void notImplemented() {
        this.a.setDocument(null, "onLayout is not handled");
    }
}
