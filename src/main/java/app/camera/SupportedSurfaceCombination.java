package app.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Pair;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceSizeDefinition;
import androidx.camera.core.impl.ConfigSize;
import androidx.camera.core.impl.ConfigType;
import androidx.camera.core.impl.UseCaseConfig;

import com.google.firebase.firestore.DynamicRangeResolver;
import com.google.firebase.firestore.SharedCameraHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The surface combinations that one camera supports, after the stream configurations Android
 * guarantees for its hardware level and capabilities, and the sizes that bound each size class.
 */
public class SupportedSurfaceCombination {
    // One combination per comma. Each surface is its kind (P PRIV, Y YUV, J JPEG, R RAW), its
    // largest size class (the ordinal of ConfigSize: 0 VGA, 1 s720p, 2 PREVIEW, 3 s1440p, 4 RECORD,
    // 5 MAXIMUM, 6 ULTRA_MAXIMUM) and, after ':', its stream use case.
    // LEGACY, then what LIMITED, FULL and LEVEL_3 each add
    private static final String[] LEVELS = {"P5,J5,Y5,P2 J5,Y2 J5,P2 P2,P2 Y2,P2 Y2 J5",
            "P2 P4,P2 Y4,Y2 Y4,P2 P4 J4,P2 Y4 J4,Y2 Y2 J5", "P2 P5,P2 Y5,Y2 Y5,P2 P2 J5,Y0 P2 Y5,Y0 Y2 Y5",
            "P2 P0 Y5 R5,P2 P0 J5 R5"};
    private static final String TEN_BIT = "P5,Y5,P2 J5,P2 Y5,Y2 Y5,P2 P4,P2 P4 Y4,P2 P4 J4";
    private static final String CONCURRENT = "Y3,P3,J3,Y1 J3,P1 J3,Y1 Y3,Y1 P3,P1 Y3,P1 P3";
    private static final String ULTRA_HIGH = "Y6 P2,J6 P2,R6 P2";
    private static final String STREAM_USE_CASES = "P3:1,Y3:1,P4:3,Y4:3,J5:2,Y5:2,P3:4,Y3:4,P2:1 J5:2,P2:1 Y5:2,"
            + "P2:1 P4:3,P2:1 Y4:3,P2:1 Y2:1,P3:4 J5:2,P3:4 Y5:2,P2:1 P4:3 J4:2,P2:1 Y2:1 J5:2";

    public final String cameraId;
    public final p.CameraCharacteristicsCompat characteristics;
    public final int hardwareLevel;
    public final boolean isStreamUseCaseSupported;
    public SurfaceSizeDefinition surfaceSizeDefinition;
    public final DisplayInfoManager displayInfoManager;
    public final SharedCameraHelper sharedCameraHelper;
    public final n6.ResolutionCorrector resolutionCorrector;
    public final DynamicRangeResolver dynamicRangeResolver;
    private final List<List<SurfaceConfig>> regular;
    private final List<List<SurfaceConfig>> tenBit;
    private final List<List<SurfaceConfig>> concurrent;
    private final List<List<SurfaceConfig>> ultraHigh;
    private final List<List<SurfaceConfig>> streamUseCases;

    public SupportedSurfaceCombination(final Context context, final String cameraId, final p.CameraManagerCompat manager, final SharedCameraHelper sharedCameraHelper) throws v.CameraUnavailableException {
        this.cameraId = cameraId;
        this.sharedCameraHelper = sharedCameraHelper;
        try {
            this.characteristics = manager.getCameraCharacteristicsCompat(cameraId);
        }
        catch (CameraAccessException ex) {
            throw new v.CameraUnavailableException(ex);
        }
        final Integer level = this.characteristics.getCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        this.hardwareLevel = level != null ? level : CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
        // LEGACY and EXTERNAL cameras get the LEGACY table, each higher level adds its own
        final int rank = this.hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED ? 1
                : this.hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL ? 2
                : this.hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3 ? 3 : 0;
        final StringBuilder combinations = new StringBuilder(LEVELS[0]);
        for (int r = 1; r <= rank; r++) {
            combinations.append(',').append(LEVELS[r]);
        }
        final int[] capabilities = this.characteristics.getCharacteristic(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        this.regular = table(combinations.toString());
        this.tenBit = table(has(capabilities, CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT) ? TEN_BIT : "");
        this.concurrent = table(context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_CONCURRENT) ? CONCURRENT : "");
        this.ultraHigh = table(has(capabilities, CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_ULTRA_HIGH_RESOLUTION_SENSOR) ? ULTRA_HIGH : "");
        this.isStreamUseCaseSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && has(capabilities, CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_STREAM_USE_CASE);
        this.streamUseCases = table(this.isStreamUseCaseSupported ? STREAM_USE_CASES : "");
        this.displayInfoManager = new DisplayInfoManager(context);
        this.resolutionCorrector = new n6.ResolutionCorrector();
        this.dynamicRangeResolver = new DynamicRangeResolver(this.characteristics);
    }

    private static boolean has(final int[] capabilities, final int capability) {
        if (capabilities != null) {
            for (final int available : capabilities) {
                if (available == capability) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<List<SurfaceConfig>> table(final String combinations) {
        final List<List<SurfaceConfig>> table = new ArrayList<>();
        for (final String combination : combinations.split(",")) {
            if (combination.isEmpty()) {
                continue;
            }
            final List<SurfaceConfig> surfaces = new ArrayList<>();
            for (final String surface : combination.split(" ")) {
                surfaces.add(new SurfaceConfig(ConfigType.values()["PYJR".indexOf(surface.charAt(0))], ConfigSize.values()[surface.charAt(1) - '0'],
                        surface.length() > 3 ? surface.charAt(3) - '0' : 0));
            }
            table.add(surfaces);
        }
        return table;
    }

    /** Whether the surfaces fit a combination of the camera mode and bit depth of the settings. */
    public boolean checkSupported(final o.FeatureSettings settings, final List surfaces) {
        return match(settings.cameraMode == 1 ? this.concurrent : settings.cameraMode == 2 ? this.ultraHigh
                : settings.requiredBitDepth == 10 ? this.tenBit : this.regular, surfaces) != null;
    }

    /**
     * The slots, in the order of the surfaces, of the first stream use case combination that
     * they fit, each slot with its stream use case. Null when none fits, and outside the default
     * camera mode with 8-bit ranges.
     */
    public List getOrderedSupportedStreamUseCaseSurfaceConfigList(final o.FeatureSettings settings, final List surfaces) {
        return settings.cameraMode == 0 && settings.requiredBitDepth == 8 ? match(this.streamUseCases, surfaces) : null;
    }

    private static List<SurfaceConfig> match(final List<List<SurfaceConfig>> table, final List surfaces) {
        for (final List<SurfaceConfig> combination : table) {
            final SurfaceConfig[] slots = new SurfaceConfig[surfaces.size()];
            if (fill(combination, surfaces, 0, new boolean[combination.size()], slots)) {
                return Arrays.asList(slots);
            }
        }
        return null;
    }

    // Gives each surface from index on its own slot of the combination, trying every free slot.
    private static boolean fill(final List<SurfaceConfig> combination, final List surfaces, final int index, final boolean[] taken,
            final SurfaceConfig[] slots) {
        if (index == surfaces.size()) {
            return true;
        }
        for (int slot = 0; slot < combination.size(); slot++) {
            if (!taken[slot] && combination.get(slot).isSupported((SurfaceConfig) surfaces.get(index))) {
                taken[slot] = true;
                slots[index] = combination.get(slot);
                if (fill(combination, surfaces, index + 1, taken, slots)) {
                    return true;
                }
                taken[slot] = false;
            }
        }
        return false;
    }

    /** Sets up the size bounds: VGA, the display's preview size and the record size. */
    public void generateSurfaceSizeDefinition() {
        Size record = largest(map().getOutputSizes(MediaRecorder.class), 1920, 1080);
        if (record == null) {
            record = new Size(640, 480);
        }
        this.surfaceSizeDefinition = new SurfaceSizeDefinition(new Size(640, 480), new HashMap<>(), this.displayInfoManager.getPreviewSize(), new HashMap<>(), record, new HashMap<>(), new HashMap<>());
    }

    /** The size bounds, with those of this format worked out on its first use. */
    public SurfaceSizeDefinition getUpdatedSurfaceSizeDefinitionByFormat(final int format) {
        if (!this.surfaceSizeDefinition.s720pSizeMap.containsKey(format)) {
            final Size[] sizes = map().getOutputSizes(format);
            this.surfaceSizeDefinition.s720pSizeMap.put(format, largest(sizes, 1280, 720));
            this.surfaceSizeDefinition.s1440pSizeMap.put(format, largest(sizes, 1920, 1440));
            this.surfaceSizeDefinition.maximumSizeMap.put(format, largest(sizes, Integer.MAX_VALUE, Integer.MAX_VALUE));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                final StreamConfigurationMap maximum = this.characteristics.getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP_MAXIMUM_RESOLUTION);
                this.surfaceSizeDefinition.ultraMaximumSizeMap.put(format, maximum == null ? null : largest(maximum.getOutputSizes(format), Integer.MAX_VALUE, Integer.MAX_VALUE));
            }
        }
        return this.surfaceSizeDefinition;
    }

    private StreamConfigurationMap map() {
        return this.characteristics.getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
    }

    // The largest of the sizes within width x height, or null.
    private static Size largest(final Size[] sizes, final int width, final int height) {
        Size largest = null;
        if (sizes != null) {
            for (final Size size : sizes) {
                if (size.getWidth() <= width && size.getHeight() <= height && (largest == null
                        || (long) size.getWidth() * size.getHeight() > (long) largest.getWidth() * largest.getHeight())) {
                    largest = size;
                }
            }
        }
        return largest;
    }

    /**
     * The surface configs of the attached surfaces followed by those of the new use cases at these
     * sizes (sizes in priority order), and the highest frame rate they all reach, at most
     * maxFps. The index maps, when given, learn which attached surface or use case each config is.
     */
    public Pair<List<SurfaceConfig>, Integer> getSurfaceConfigListAndFpsCeiling(final int cameraMode, final List attached, final List sizes, final List configs,
            final List priorityOrder, int maxFps, final Map attachedByIndex, final Map useCaseByIndex) {
        final List<SurfaceConfig> surfaces = new ArrayList<>();
        for (final Object surface : attached) {
            surfaces.add(((AttachedSurfaceInfo) surface).surfaceConfig);
            if (attachedByIndex != null) {
                attachedByIndex.put(surfaces.size() - 1, surface);
            }
        }
        for (int index = 0; index < sizes.size(); index++) {
            final Size size = (Size) sizes.get(index);
            final UseCaseConfig config = (UseCaseConfig) configs.get((Integer) priorityOrder.get(index));
            final int format = config.getInputFormat();
            surfaces.add(SurfaceConfig.transformSurfaceConfig(cameraMode, format, size, getUpdatedSurfaceSizeDefinitionByFormat(format)));
            if (useCaseByIndex != null) {
                useCaseByIndex.put(surfaces.size() - 1, config);
            }
            int fps = 0;
            try {
                fps = (int) (1E09 / map().getOutputMinFrameDuration(format, size));
            }
            catch (Exception ex) {
            }
            maxFps = Math.min(maxFps, fps);
        }
        return new Pair<>(surfaces, maxFps);
    }

    /** The gap between two ranges that do not overlap. */
    public static int getRangeDistance(final Range<Integer> first, final Range<Integer> second) {
        return first.getLower() > second.getUpper() ? first.getLower() - second.getUpper() : second.getLower() - first.getUpper();
    }

    /** The number of whole frame rates in the range. */
    public static int getRangeLength(final Range<Integer> range) {
        return range.getUpper() - range.getLower() + 1;
    }
}
