package androidx.camera.core.impl;

/** Options of the image capture use case. */
public final class ImageCaptureConfig {
    public static final ConfigOption OPTION_IMAGE_CAPTURE_MODE = new ConfigOption("camerax.core.imageCapture.captureMode");
}
