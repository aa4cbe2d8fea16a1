package o;

/** What a set of surfaces needs: camera mode and the bit depth its dynamic ranges require. */
public final class FeatureSettings {
    public final int cameraMode;
    public final int requiredBitDepth;

    public FeatureSettings(final int cameraMode, final int requiredBitDepth) {
        this.cameraMode = cameraMode;
        this.requiredBitDepth = requiredBitDepth;
    }
}
