package androidx.camera.core.impl;

import android.util.Size;

/** A surface as the combination tables see it: its kind, size class and stream use case. */
public final class g_2 {
    public final j1_2 a;
    public final i1_2 b;
    public final long c;

    public g_2(final j1_2 type, final i1_2 size, final long streamUseCase) {
        this.a = type;
        this.b = size;
        this.c = streamUseCase;
    }

    /**
     * Classes a surface of this format and size. Camera mode 1 (concurrent cameras) knows only
     * s720p and s1440p; the other modes go up from VGA through preview, record and maximum to
     * ultra maximum. A size larger than every bound is NOT_SUPPORT.
     */
    public static g_2 b(final int cameraMode, final int format, final Size size, final h_2 sizes) {
        final j1_2 type = format == 35 ? j1_2.YUV : format == 256 ? j1_2.JPEG : format == 32 ? j1_2.RAW : j1_2.PRIV;
        i1_2 sizeClass = i1_2.NOT_SUPPORT;
        if (cameraMode == 1) {
            if (fits(size, sizes.b.get(format))) {
                sizeClass = i1_2.s720p;
            }
            else if (fits(size, sizes.d.get(format))) {
                sizeClass = i1_2.s1440p;
            }
        }
        else if (fits(size, sizes.a)) {
            sizeClass = i1_2.VGA;
        }
        else if (fits(size, sizes.c)) {
            sizeClass = i1_2.PREVIEW;
        }
        else if (fits(size, sizes.e)) {
            sizeClass = i1_2.RECORD;
        }
        else if (fits(size, sizes.f.get(format))) {
            sizeClass = i1_2.MAXIMUM;
        }
        else if (fits(size, sizes.g.get(format))) {
            sizeClass = i1_2.ULTRA_MAXIMUM;
        }
        return new g_2(type, sizeClass, 0);
    }

    private static boolean fits(final Size size, final Size bound) {
        return bound != null && (long) size.getWidth() * size.getHeight() <= (long) bound.getWidth() * bound.getHeight();
    }

    /** A slot of a combination holds a surface of its kind and of its size class or smaller. */
    public boolean a(final g_2 surface) {
        return surface.a == this.a && surface.b.ordinal() <= this.b.ordinal();
    }

    @Override
    public String toString() {
        return this.a + " " + this.b;
    }
}
