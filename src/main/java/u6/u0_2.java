package u6;

import android.util.Log;

/** Camera log. */
public final class u0_2 {

    public static void t(String tag, String message) {
        Log.d(tag, message);
    }

    public static void y(String tag, String message) {
        Log.w(tag, message);
    }
}
