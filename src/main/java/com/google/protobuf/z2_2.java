/*
 * Joins six parts into one string by concatenation, so a null part appears as null. The result is
 * logged as a warning.
 */
package com.google.protobuf;

public class z2_2 {

    /** Logs the parts as one warning. */
    public static void logWarning(final String part1, final String part2, final String part3, final Object part4, final String part5, final Object part6) {
        io.flutter.plugins.firebase.firestore.MultiHandlerLog.warn(part1 + part2 + part3 + part4 + part5 + part6);
    }
}
