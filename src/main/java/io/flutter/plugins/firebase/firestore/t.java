package io.flutter.plugins.firebase.firestore;

import android.util.Log;

/** Logs a warning (j) or an error (b). */
public final class t {
    static final String TAG = "MultiHandler";

    public static void j(final String message) {
        Log.w(TAG, message);
    }

    public static void b(final String message) {
        Log.e(TAG, message);
    }
}
