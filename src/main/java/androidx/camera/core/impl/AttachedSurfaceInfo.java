/*
 * Describes one surface already attached to the camera through seven final fields, each set once
 * by the constructor. toString shows only the surface config and the size.
 */
package androidx.camera.core.impl;

import android.util.Range;
import android.util.Size;

import java.util.ArrayList;

/**
 * A surface already attached to the camera: its surface config, image format, resolution,
 * dynamic range, capture types, implementation options and target frame rate.
 */
public final class AttachedSurfaceInfo {
    public final SurfaceConfig surfaceConfig;
    public final int imageFormat;
    public final Size size;
    public final v.DynamicRange dynamicRange;
    /**
     * The reference is final, but the list is the caller's ArrayList and can still change.
     */
    public final ArrayList<CaptureType> captureTypes;
    public final OptionsBundle implementationOptions;
    public final Range<Integer> targetFrameRate;

    /**
     * Stores every argument as given, with no null checks and no copies.
     */
    public AttachedSurfaceInfo(final SurfaceConfig surfaceConfig, final int imageFormat, final Size size, final v.DynamicRange dynamicRange,
            final ArrayList<CaptureType> captureTypes, final OptionsBundle implementationOptions, final Range<Integer> targetFrameRate) {
        this.surfaceConfig = surfaceConfig;
        this.imageFormat = imageFormat;
        this.size = size;
        this.dynamicRange = dynamicRange;
        this.captureTypes = captureTypes;
        this.implementationOptions = implementationOptions;
        this.targetFrameRate = targetFrameRate;
    }

    @Override
    public String toString() {
        // Two infos that differ only in format, dynamic range or frame rate print the same.
        return this.surfaceConfig + " " + this.size;
    }
}
