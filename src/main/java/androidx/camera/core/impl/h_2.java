package androidx.camera.core.impl;

import android.util.Size;

import java.util.Map;

/**
 * The sizes that bound each size class: a analysis (VGA), c preview, e record, and per image
 * format b s720p, d s1440p, f maximum and g ultra maximum.
 */
public final class h_2 {
    public final Size a;
    public final Map<Integer, Size> b;
    public final Size c;
    public final Map<Integer, Size> d;
    public final Size e;
    public final Map<Integer, Size> f;
    public final Map<Integer, Size> g;

    public h_2(final Size a, final Map<Integer, Size> b, final Size c, final Map<Integer, Size> d, final Size e,
            final Map<Integer, Size> f, final Map<Integer, Size> g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
