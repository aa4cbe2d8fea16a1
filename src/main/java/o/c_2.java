package o;

/** What a set of surfaces needs: camera mode a and the bit depth b its dynamic ranges require. */
public final class c_2 {
    public final int a;
    public final int b;

    public c_2(final int cameraMode, final int requiredBitDepth) {
        this.a = cameraMode;
        this.b = requiredBitDepth;
    }
}
