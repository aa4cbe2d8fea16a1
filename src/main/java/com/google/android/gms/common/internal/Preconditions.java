/*
 * Static argument checks that return their argument when it passes. A null reference fails with a
 * NullPointerException, and an empty or null string fails through checks.Checks.checkArgument.
 */
package com.google.android.gms.common.internal;

import android.text.TextUtils;

import java.util.Objects;

/**
 * Argument checks.
 */
public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference, "null reference");
    }

    public static String checkNotEmpty(String s) {
        checks.Checks.checkArgument("Given String is empty or null", !TextUtils.isEmpty(s));
        return s;
    }
}
