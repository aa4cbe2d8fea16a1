package q;

import java.util.Set;

/** The dynamic ranges of a camera. */
public interface DynamicRangeProfilesCompatImpl {
    /** Every dynamic range the camera can output. */
    Set<v.DynamicRange> getSupportedDynamicRanges();

    /** The ranges that may be output together with this one; empty when it sets no limit. */
    Set<v.DynamicRange> getDynamicRangeCaptureRequestConstraints(v.DynamicRange range);
}
