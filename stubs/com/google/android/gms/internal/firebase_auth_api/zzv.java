// Stand-in for Firebase Auth's splitter zzv: splits on one character and keeps empty parts.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.ArrayList;
import java.util.List;

public final class zzv {
    private final char separator;

    private zzv(char separator) {
        this.separator = separator;
    }

    public static zzv zza(char separator) {
        return new zzv(separator);
    }

    public List<String> zza(CharSequence sequence) {
        final ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < sequence.length(); i++) {
            if (sequence.charAt(i) == separator) {
                parts.add(sequence.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        parts.add(sequence.subSequence(start, sequence.length()).toString());
        return parts;
    }
}
