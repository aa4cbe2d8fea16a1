package v;

/**
 * A dynamic range: encoding a (0 unspecified, 1 SDR, 2 HDR unspecified, 3 HLG, 4 HDR10,
 * 5 HDR10+, 6 Dolby Vision) and bit depth b (0 unspecified, 8 or 10).
 */
public final class u_2 {
    public static final u_2 c = new u_2(0, 0);
    public static final u_2 d = new u_2(1, 8);
    public static final u_2 e = new u_2(3, 10);

    public final int a;
    public final int b;

    public u_2(final int encoding, final int bitDepth) {
        this.a = encoding;
        this.b = bitDepth;
    }

    /** Fully specified: a concrete encoding and a bit depth. */
    public boolean b() {
        return this.a != 0 && this.a != 2 && this.b != 0;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof u_2 && ((u_2) other).a == this.a && ((u_2) other).b == this.b;
    }

    @Override
    public int hashCode() {
        return this.a * 31 + this.b;
    }

    @Override
    public String toString() {
        return "DynamicRange@{encoding=" + this.a + ", bitDepth=" + this.b + "}";
    }
}
