package com.google.android.gms.common.internal;

import android.text.TextUtils;

import java.util.Objects;

/**
 * Argument checks.
 */
public final class f0_2 {
    public static <T> T g(T reference) {
        return Objects.requireNonNull(reference, "null reference");
    }

    public static String d(String s) {
        checks.Checks.checkArgument("Given String is empty or null", !TextUtils.isEmpty(s));
        return s;
    }
}
