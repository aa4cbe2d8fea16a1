/*
 * Writes warnings and errors to the Android log under the fixed tag MultiHandler, passing each
 * message through unchanged.
 */
package io.flutter.plugins.firebase.firestore;

import android.util.Log;

/** Logs a warning or an error. */
public final class MultiHandlerLog {
    static final String TAG = "MultiHandler";

    public static void warn(final String message) {
        Log.w(TAG, message);
    }

    public static void error(final String message) {
        Log.e(TAG, message);
    }
}
