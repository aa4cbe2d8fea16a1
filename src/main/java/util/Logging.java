/*
 * Static logger writing every line under one fixed log tag, with the caller's tag in parentheses
 * before the formatted message.
 */
package util;

import android.util.Log;

/**
 * Client log: debug lines only while debugEnabled is set, warnings always.
 */
public final class Logging {

    public static boolean debugEnabled;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void debug(String tag, String format, Object... args) {
        // Formatting happens only inside the check, so a disabled debug call never runs
        // String.format.
        if (debugEnabled) {
            Log.d("Firestore", "(" + tag + ") " + String.format(format, args));
        }
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w("Firestore", "(" + tag + ") " + String.format(format, args));
    }
}
