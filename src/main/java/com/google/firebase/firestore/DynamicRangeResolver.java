package com.google.firebase.firestore;

import android.text.TextUtils;

import androidx.camera.core.impl.MultiRoleHolder;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import v.DynamicRange;

/**
 * Resolves the dynamic ranges of a camera's use cases: characteristics holds the camera's
 * characteristics (a CameraCharacteristicsCompat) and dynamicRanges its dynamic ranges (a
 * MultiRoleHolder around a DynamicRangeProfilesCompatImpl).
 */
public class DynamicRangeResolver {
    public final Object characteristics;
    public final Object dynamicRanges;

    public DynamicRangeResolver(final p.CameraCharacteristicsCompat characteristics) {
        this.characteristics = characteristics;
        this.dynamicRanges = MultiRoleHolder.fromCameraCharacteristics(characteristics);
    }

    /** Narrows the ranges that may still be used to those allowed together with this range. */
    public static void updateConstraints(final Set constraints, final DynamicRange range, final MultiRoleHolder ranges) {
        x.CameraCoreUtils.checkState("Cannot update already-empty constraints.", !constraints.isEmpty());
        final Set<DynamicRange> allowed = ((q.DynamicRangeProfilesCompatImpl) ranges.value).getDynamicRangeCaptureRequestConstraints(range);
        if (!allowed.isEmpty()) {
            final HashSet previous = new HashSet<>(constraints);
            constraints.retainAll(allowed);
            if (constraints.isEmpty()) {
                throw new IllegalArgumentException("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  "
                        + range + "\nConstraints:\n  " + TextUtils.join("\n  ", allowed) + "\nExisting constraints:\n  "
                        + TextUtils.join("\n  ", previous));
            }
        }
    }

    /** The first HDR candidate that the request resolves to within the constraints, or null. */
    public static DynamicRange findSupportedHdrMatch(final DynamicRange requested, final Collection candidates, final Set constraints) {
        // SDR never resolves to an HDR range
        if (requested.encoding == 1) {
            return null;
        }
        for (final Object candidate : candidates) {
            final DynamicRange range = (DynamicRange) candidate;
            x.CameraCoreUtils.checkState("Fully specified DynamicRange must have fully defined encoding.", range.isFullySpecified());
            if (range.encoding != 1 && canResolveWithinConstraints(requested, range, constraints)) {
                return range;
            }
        }
        return null;
    }

    public static boolean canResolveWithinConstraints(final DynamicRange requested, final DynamicRange candidate, final Set constraints) {
        return constraints.contains(candidate) && canResolve(requested, candidate);
    }

    /**
     * Whether the request can resolve to this fully specified range: each of encoding and bit
     * depth is unspecified or equal, and an unspecified HDR encoding takes any but SDR.
     */
    public static boolean canResolve(final DynamicRange requested, final DynamicRange candidate) {
        x.CameraCoreUtils.checkState("Fully specified range is not actually fully specified.", candidate.isFullySpecified());
        final int encoding = requested.encoding;
        return (encoding == 0 || encoding == candidate.encoding || encoding == 2 && candidate.encoding != 1)
                && (requested.bitDepth == 0 || requested.bitDepth == candidate.bitDepth);
    }
}
