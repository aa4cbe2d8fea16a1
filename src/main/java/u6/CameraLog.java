/*
 * Thin pass-through to android.util.Log: debug and warn lines under the caller's tag.
 */
package u6;

import android.util.Log;

/** Camera log. */
public final class CameraLog {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
