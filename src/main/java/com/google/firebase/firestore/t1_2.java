package com.google.firebase.firestore;

import android.text.TextUtils;

import androidx.camera.core.impl.p_2;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import v.u_2;

/**
 * Resolves the dynamic ranges of a camera's use cases: b holds the camera's characteristics (a
 * p.o_2) and c its dynamic ranges (a p_2 around a q.b_2).
 */
public class t1_2 {
    public final Object b;
    public final Object c;

    public t1_2(final p.o_2 characteristics) {
        this.b = characteristics;
        this.c = p_2.p(characteristics);
    }

    /** Narrows the ranges that may still be used to those allowed together with this range. */
    public static void x(final Set constraints, final u_2 range, final p_2 ranges) {
        x.f_2.l("Cannot update already-empty constraints.", !constraints.isEmpty());
        final Set<u_2> allowed = ((q.b_2) ranges.a_3).a(range);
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
    public static u_2 m(final u_2 requested, final Collection candidates, final Set constraints) {
        // SDR never resolves to an HDR range
        if (requested.a == 1) {
            return null;
        }
        for (final Object candidate : candidates) {
            final u_2 range = (u_2) candidate;
            x.f_2.l("Fully specified DynamicRange must have fully defined encoding.", range.b());
            if (range.a != 1 && i(requested, range, constraints)) {
                return range;
            }
        }
        return null;
    }

    public static boolean i(final u_2 requested, final u_2 candidate, final Set constraints) {
        return constraints.contains(candidate) && h(requested, candidate);
    }

    /**
     * Whether the request can resolve to this fully specified range: each of encoding and bit
     * depth is unspecified or equal, and an unspecified HDR encoding takes any but SDR.
     */
    public static boolean h(final u_2 requested, final u_2 candidate) {
        x.f_2.l("Fully specified range is not actually fully specified.", candidate.b());
        final int encoding = requested.a;
        return (encoding == 0 || encoding == candidate.a || encoding == 2 && candidate.a != 1)
                && (requested.b == 0 || requested.b == candidate.b);
    }
}
