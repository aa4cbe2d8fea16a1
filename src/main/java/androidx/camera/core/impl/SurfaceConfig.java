package androidx.camera.core.impl;

import android.graphics.ImageFormat;
import android.util.Size;

/** A surface as the combination tables see it: its kind, size class and stream use case. */
public final class SurfaceConfig {
    public final ConfigType configType;
    public final ConfigSize configSize;
    public final long streamUseCase;

    public SurfaceConfig(final ConfigType configType, final ConfigSize configSize, final long streamUseCase) {
        this.configType = configType;
        this.configSize = configSize;
        this.streamUseCase = streamUseCase;
    }

    /**
     * Classes a surface of this format and size. Camera mode 1 (concurrent cameras) knows only
     * s720p and s1440p; the other modes go up from VGA through preview, record and maximum to
     * ultra maximum. A size larger than every bound is NOT_SUPPORT.
     */
    public static SurfaceConfig transformSurfaceConfig(final int cameraMode, final int format, final Size size, final SurfaceSizeDefinition sizes) {
        final ConfigType type = format == ImageFormat.YUV_420_888 ? ConfigType.YUV : format == ImageFormat.JPEG ? ConfigType.JPEG : format == ImageFormat.RAW_SENSOR ? ConfigType.RAW : ConfigType.PRIV;
        ConfigSize sizeClass = ConfigSize.NOT_SUPPORT;
        if (cameraMode == 1) {
            if (fits(size, sizes.s720pSizeMap.get(format))) {
                sizeClass = ConfigSize.s720p;
            }
            else if (fits(size, sizes.s1440pSizeMap.get(format))) {
                sizeClass = ConfigSize.s1440p;
            }
        }
        else if (fits(size, sizes.analysisSize)) {
            sizeClass = ConfigSize.VGA;
        }
        else if (fits(size, sizes.previewSize)) {
            sizeClass = ConfigSize.PREVIEW;
        }
        else if (fits(size, sizes.recordSize)) {
            sizeClass = ConfigSize.RECORD;
        }
        else if (fits(size, sizes.maximumSizeMap.get(format))) {
            sizeClass = ConfigSize.MAXIMUM;
        }
        else if (fits(size, sizes.ultraMaximumSizeMap.get(format))) {
            sizeClass = ConfigSize.ULTRA_MAXIMUM;
        }
        return new SurfaceConfig(type, sizeClass, 0);
    }

    private static boolean fits(final Size size, final Size bound) {
        return bound != null && (long) size.getWidth() * size.getHeight() <= (long) bound.getWidth() * bound.getHeight();
    }

    /** A slot of a combination holds a surface of its kind and of its size class or smaller. */
    public boolean isSupported(final SurfaceConfig surface) {
        return surface.configType == this.configType && surface.configSize.ordinal() <= this.configSize.ordinal();
    }

    @Override
    public String toString() {
        return this.configType + " " + this.configSize;
    }
}
