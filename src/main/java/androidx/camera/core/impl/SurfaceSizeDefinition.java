/*
 * Holds the bounds that SurfaceConfig.transformSurfaceConfig compares a surface's pixel count
 * against to pick its size class. The single sizes serve every format, while the maps are keyed by
 * image format and filled per format on first use by SupportedSurfaceCombination, so a missing or
 * null entry makes that class never match.
 */
package androidx.camera.core.impl;

import android.util.Size;

import java.util.Map;

/**
 * The sizes that bound each size class: analysis (VGA), preview, record, and per image format
 * s720p, s1440p, maximum and ultra maximum.
 */
public final class SurfaceSizeDefinition {
    public final Size analysisSize;
    public final Map<Integer, Size> s720pSizeMap;
    public final Size previewSize;
    public final Map<Integer, Size> s1440pSizeMap;
    public final Size recordSize;
    public final Map<Integer, Size> maximumSizeMap;
    public final Map<Integer, Size> ultraMaximumSizeMap;

    /**
     * The maps are stored as passed, not copied, so puts made later through these fields fill the
     * same maps.
     */
    public SurfaceSizeDefinition(final Size analysisSize, final Map<Integer, Size> s720pSizeMap, final Size previewSize, final Map<Integer, Size> s1440pSizeMap, final Size recordSize,
            final Map<Integer, Size> maximumSizeMap, final Map<Integer, Size> ultraMaximumSizeMap) {
        this.analysisSize = analysisSize;
        this.s720pSizeMap = s720pSizeMap;
        this.previewSize = previewSize;
        this.s1440pSizeMap = s1440pSizeMap;
        this.recordSize = recordSize;
        this.maximumSizeMap = maximumSizeMap;
        this.ultraMaximumSizeMap = ultraMaximumSizeMap;
    }
}
