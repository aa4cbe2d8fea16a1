package errors;

import android.util.Log;

/**
 * Reports an exception that was caught and not rethrown: it goes to the log with its stack trace.
 * logging.Logger, reporting.ErrorReporter, util.ExceptionHandler and support.Failures report
 * through this class.
 */
public class ErrorReporter {
    public static final String TAG = "ErrorReporter";

    public static void report(Throwable error) {
        Log.e(TAG, "Caught " + error, error);
    }
}
