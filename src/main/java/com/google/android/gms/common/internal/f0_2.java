package com.google.android.gms.common.internal;

import android.text.TextUtils;

/**
 * Argument checks.
 */
public final class f0_2 {
    private f0_2() {
    }

    public static <T> T g(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String d(String s) {
        if (TextUtils.isEmpty(s)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return s;
    }
}
