package x;

import android.os.Handler;
import android.os.Looper;

import checks.Checks;

public final class CameraCoreUtils {
    private static Handler mainHandler;

    /** Argument check: a false condition throws IllegalArgumentException. */
    public static void checkArgument(final String message, final boolean condition) {
        Checks.checkArgument(message, condition);
    }

    /** State check: a false condition throws IllegalStateException. */
    public static void checkState(final String message, final boolean condition) {
        Checks.checkState(message, condition);
    }

    /** The one asynchronous handler of the main looper. */
    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = Handler.createAsync(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
