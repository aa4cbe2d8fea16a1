package com.google.protobuf;

public class z2_2 {

    /** Logs the parts as one warning. */
    public static void o(final String a, final String b, final String c, final Object d, final String e, final Object f) {
        io.flutter.plugins.firebase.firestore.t.j(a + b + c + d + e + f);
    }
}
