package androidx.camera.core.impl;

import android.hardware.camera2.CaptureResult;

/** A capture result as the camera code reads it. */
public interface CameraCaptureResult {

    TagBundle getTagBundle();

    long getTimestamp();

    AeState getAeState();

    AwbState getAwbState();

    CaptureResult getCaptureResult();

    AfState getAfState();
}
