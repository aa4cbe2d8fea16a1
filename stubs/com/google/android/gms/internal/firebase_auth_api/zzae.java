// Stand-in for Firebase Auth's string helper zzae.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzae {
    public static boolean zzc(String value) {
        return value == null || value.isEmpty();
    }
}
