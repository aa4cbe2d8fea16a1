package com.google.protobuf;

public class z2_2 {

    /** Logs the parts as one warning. */
    public static void logWarning(final String a, final String b, final String c, final Object d, final String e, final Object f) {
        io.flutter.plugins.firebase.firestore.MultiHandlerLog.warn(a + b + c + d + e + f);
    }
}
