/*
 * Drives MultiHandler's camera-configuration path under Robolectric. Fake camera characteristics
 * are registered with the shadow CameraManager, and a handler built over those camera ids resolves
 * stream specs for use-case configs mapped to candidate sizes. Every fake camera shares one stream
 * table, so results differ only by hardware level, capabilities and dynamic-range profiles. The
 * tests check the per-camera SupportedSurfaceCombination map and the helper it shares, the chosen
 * resolution, dynamic range and frame-rate range, and the null result or exception for bad
 * requests. They also check how dynamic ranges are read from characteristics, with and without
 * profiles.
 */
package app.shared;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.params.*;
import android.util.Pair;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.impl.*;
import androidx.camera.core.impl.MultiRoleHolder;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import app.camera.SupportedSurfaceCombination;
import dynamicrange.DefaultRanges;
import v.DynamicRange;

@RunWith(RobolectricTestRunner.class)
public class CameraConfigTest {
    /**
     * The helper compares sizes with == against MAX, so these exact instances must be the ones
     * passed in; a new Size(4000, 3000) would get the 30 fps duration.
     */
    private static final Size MAX = new Size(4000, 3000), P1080 = new Size(1920, 1080), P720 = new Size(1280, 720),
            VGA = new Size(640, 480);
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Cameras added through shadowOf(manager) are the ones MultiHandler finds when it is handed
     * this same manager.
     */
    private final CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

    // Outputs PRIV, YUV and JPEG (internally BLOB, 33) at four sizes: 4000x3000 at 15 fps, the rest at 30.
    private CameraCharacteristics camera(String id, int level, int[] capabilities, long[] profiles) {
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The shadow lets keys be set directly on otherwise empty characteristics.
        ShadowCameraCharacteristics shadow = Shadow.extract(chars);
        List<StreamConfiguration> configs = new ArrayList<>();
        List<StreamConfigurationDuration> durations = new ArrayList<>();
        // Three formats times four sizes gives twelve output configurations, each with a matching
        // minimum frame duration.
        for (int format : new int[] {ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 33}) {
            for (Size size : new Size[] {MAX, P1080, P720, VGA}) {
                configs.add(new StreamConfiguration(format, size.getWidth(), size.getHeight(), false));
                // Durations are nanoseconds per frame: 66,666,666 ns is about 1/15 s and
                // 33,333,333 ns about 1/30 s, which is where the 15 and 30 fps limits come from.
                durations.add(new StreamConfigurationDuration(format, size.getWidth(), size.getHeight(), size == MAX ? 66_666_666L : 33_333_333L));
            }
        }
        // Only the output configurations and their minimum durations carry data; the
        // stall-duration array is empty and every later slot is null.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, new StreamConfigurationMap(
                configs.toArray(new StreamConfiguration[0]), durations.toArray(new StreamConfigurationDuration[0]),
                new StreamConfigurationDuration[0], null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, false));
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, level);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, capabilities);
        // Two AE ranges: [15, 30] and the fixed [30, 30] that a 30 fps target can match exactly.
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[] {new Range<>(15, 30), new Range<>(30, 30)});
        // With null profiles the key stays unset, which gives camera "3" in the dynamic-range test
        // its default result.
        if (profiles != null) {
            shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, new DynamicRangeProfiles(profiles));
        }
        shadowOf(manager).addCamera(id, chars);
        // The characteristics are returned so a test can wrap them without asking the manager.
        return chars;
    }

    // A LIMITED camera "0", and a FULL camera "1" with 10-bit output and the HLG10 profile.
    private MultiHandler handler() throws Exception {
        camera("0", CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED, new int[0], null);
        camera("1", CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL,
                new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT},
                new long[] {DynamicRangeProfiles.HLG10, 0, 0});
        // LinkedHashSet keeps the ids in the order "0" then "1".
        return new MultiHandler(context, manager, new LinkedHashSet<>(Arrays.asList("0", "1")));
    }

    /**
     * Builds a use-case config from a target name, input format, surface occupancy priority and
     * capture type, plus one optional extra option. Tests use that extra option for a target frame
     * rate or a requested dynamic range.
     */
    private static UseCaseConfig useCase(String name, int format, int priority, CaptureType type, ConfigOption option, Object value) {
        MutableOptionsBundle options = MutableOptionsBundle.create();
        options.insertOption(a0.TargetConfig.OPTION_TARGET_NAME, name);
        options.insertOption(ImageInputConfig.OPTION_INPUT_FORMAT, format);
        options.insertOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, priority);
        options.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, type);
        if (option != null) {
            options.insertOption(option, value);
        }
        return new UseCaseConfig(options);
    }

    @Test
    public void constructorMakesOneSharedCombinationPerCamera() throws Exception {
        MultiHandler handler = handler();
        // first is a HashMap keyed by camera id, one SupportedSurfaceCombination per id given to
        // the constructor.
        HashMap<?, ?> combinations = (HashMap<?, ?>) handler.first;
        assertEquals(new HashSet<>(Arrays.asList("0", "1")), combinations.keySet());
        SupportedSurfaceCombination limited = (SupportedSurfaceCombination) combinations.get("0");
        SupportedSurfaceCombination full = (SupportedSurfaceCombination) combinations.get("1");
        assertEquals("0", limited.cameraId);
        assertEquals(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL, full.hardwareLevel);
        // Both combinations hold the very object stored in second, not copies.
        assertSame(handler.second, limited.sharedCameraHelper);
        assertSame(handler.second, full.sharedCameraHelper);
    }

    @Test
    public void twoUseCasesGetTheSizesThatReachTheTargetFrameRate() throws Exception {
        UseCaseConfig preview = useCase("Preview", ImageFormat.PRIVATE, 2, CaptureType.PREVIEW, UseCaseConfig.OPTION_TARGET_FRAME_RATE, new Range<>(30, 30));
        UseCaseConfig capture = useCase("ImageCapture", ImageFormat.JPEG, 1, CaptureType.IMAGE_CAPTURE, null, null);
        HashMap<UseCaseConfig, List<Size>> sizes = new HashMap<>();
        sizes.put(preview, Arrays.asList(VGA, P1080, P720));
        sizes.put(capture, Arrays.asList(MAX, P1080));
        // Arguments are camera mode 0, camera "0", an empty list for the second argument, and the
        // size candidates; first maps each config to its StreamSpec.
        Pair<?, ?> result = handler().resolveCameraConfig(0, "0", new ArrayList<>(), sizes);
        Map<?, ?> specs = (Map<?, ?>) result.first;
        assertTrue(((Map<?, ?>) result.second).isEmpty());
        // PRIV VGA with a 4000x3000 JPEG is supported but reaches only 15 fps; PRIV VGA with a
        // 1080p JPEG reaches the 30 fps target; the camera's [30, 30] range matches the target.
        Size[] expected = {VGA, P1080};
        // Index 0 checks the preview config and index 1 the capture config.
        for (int i = 0; i < 2; i++) {
            StreamSpec spec = (StreamSpec) specs.get(i == 0 ? preview : capture);
            assertEquals(expected[i], spec.resolution);
            assertEquals(DynamicRange.SDR, spec.dynamicRange);
            assertEquals(new Range<>(30, 30), spec.expectedFrameRateRange);
        }
    }

    @Test
    public void hdrRequestResolvesToTheCamerasTenBitRange() throws Exception {
        // The requested range is built from raw constructor arguments; camera "1", whose only
        // profile is HLG10, is expected to turn it into HLG_10_BIT.
        UseCaseConfig preview = useCase("Preview", ImageFormat.PRIVATE, 0, CaptureType.PREVIEW, ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE, new DynamicRange(2, 10));
        HashMap<UseCaseConfig, List<Size>> sizes = new HashMap<>();
        sizes.put(preview, Arrays.asList(P1080, VGA));
        MultiHandler handler = handler();
        StreamSpec spec = (StreamSpec) ((Map<?, ?>) handler.resolveCameraConfig(0, "1", new ArrayList<>(), sizes).first).get(preview);
        assertEquals(DynamicRange.HLG_10_BIT, spec.dynamicRange);
        assertEquals(P1080, spec.resolution);
        // No target frame rate was set, so the spec carries the unspecified range rather than a
        // camera range.
        assertEquals(StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED, spec.expectedFrameRateRange);
        // 10-bit output only in the default camera mode
        try {
            // Same request with mode 1 must throw, and the message must name CONCURRENT_CAMERA.
            handler.resolveCameraConfig(1, "1", new ArrayList<>(), sizes);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("CONCURRENT_CAMERA"));
        }
    }

    @Test
    public void unknownCameraEmptyRequestAndUnsupportedCombination() throws Exception {
        MultiHandler handler = handler();
        HashMap<UseCaseConfig, List<Size>> sizes = new HashMap<>();
        try {
            // An empty size map is rejected before the camera id is looked at.
            handler.resolveCameraConfig(0, "0", new ArrayList<>(), sizes);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("No new use cases to be bound.", expected.getMessage());
        }
        sizes.put(useCase("Capture", ImageFormat.JPEG, 1, CaptureType.IMAGE_CAPTURE, null, null), Arrays.asList(VGA));
        // An id the handler was not built with gives null, not an exception.
        assertNull(handler.resolveCameraConfig(0, "9", new ArrayList<>(), sizes));
        // two JPEG streams fit no guaranteed combination
        sizes.put(useCase("Capture2", ImageFormat.JPEG, 0, CaptureType.IMAGE_CAPTURE, null, null), Arrays.asList(VGA));
        // Capture2 joins Capture in the same map, so the request now has two JPEG streams.
        assertNull(handler.resolveCameraConfig(0, "0", new ArrayList<>(), sizes));
    }

    @Test
    public void dynamicRangesComeFromTheProfilesOrTheDefault() {
        // Camera "2" has level 0, no capabilities and only the HLG10 profile; the reported set
        // still contains SDR besides HLG_10_BIT.
        p.CameraCharacteristicsCompat hlg = new p.CameraCharacteristicsCompat(camera("2", 0, null, new long[] {DynamicRangeProfiles.HLG10, 0, 0}));
        assertEquals(new HashSet<>(Arrays.asList(DynamicRange.SDR, DynamicRange.HLG_10_BIT)), ((q.DynamicRangeProfilesCompatImpl) MultiRoleHolder.fromCameraCharacteristics(hlg).value).getSupportedDynamicRanges());
        // Without profiles the call returns the shared DefaultRanges.DEFAULT object itself, as
        // assertSame checks.
        assertSame(DefaultRanges.DEFAULT, MultiRoleHolder.fromCameraCharacteristics(new p.CameraCharacteristicsCompat(camera("3", 0, null, null))));
    }

    @Test
    public void deviceQuirkIsNullWhereNoneApplies() {
        // A holder built from the int 22 alone leaves value null.
        assertNull(new MultiRoleHolder(22).value);
    }
}
