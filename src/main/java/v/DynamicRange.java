package v;

/**
 * A dynamic range: encoding (0 unspecified, 1 SDR, 2 HDR unspecified, 3 HLG, 4 HDR10,
 * 5 HDR10+, 6 Dolby Vision) and bit depth (0 unspecified, 8 or 10).
 */
public final class DynamicRange {
    public static final DynamicRange UNSPECIFIED = new DynamicRange(0, 0);
    public static final DynamicRange SDR = new DynamicRange(1, 8);
    public static final DynamicRange HLG_10_BIT = new DynamicRange(3, 10);

    public final int encoding;
    public final int bitDepth;

    public DynamicRange(final int encoding, final int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    /** Fully specified: a concrete encoding and a bit depth. */
    public boolean isFullySpecified() {
        return this.encoding != 0 && this.encoding != 2 && this.bitDepth != 0;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof DynamicRange && ((DynamicRange) other).encoding == this.encoding && ((DynamicRange) other).bitDepth == this.bitDepth;
    }

    @Override
    public int hashCode() {
        return this.encoding * 31 + this.bitDepth;
    }

    @Override
    public String toString() {
        return "DynamicRange@{encoding=" + this.encoding + ", bitDepth=" + this.bitDepth + "}";
    }
}
