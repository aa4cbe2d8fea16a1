/*
 * Static helpers that build short debug tags and collect per-camera quirks; they keep no state.
 */
package v;

import java.util.ArrayList;

public final class DebugAndQuirkUtils {

    /** Appends the object's simple class name and identity hash, as "Name{1b6d3586". */
    public static void buildShortClassTag(final StringBuilder sb, final Object object) {
        if (object == null) {
            sb.append("null");
            return;
        }
        String name = object.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the binary name after its last dot is
        // used, e.g. "Outer$1".
        if (name.isEmpty()) {
            name = object.getClass().getName();
            name = name.substring(name.lastIndexOf('.') + 1);
        }
        sb.append(name).append('{').append(Integer.toHexString(System.identityHashCode(object)));
    }

    /** The quirks that apply to this camera. */
    public static r.Quirks getCameraQuirks(final p.CameraCharacteristicsCompat characteristics) {
        final ArrayList<Object> quirks = new ArrayList<>();
        // The quirk is added only when its load check passes; otherwise the Quirks list is empty.
        if (r.Nexus4AndroidLTargetAspectRatioQuirk.load(characteristics)) {
            quirks.add(new r.Nexus4AndroidLTargetAspectRatioQuirk());
        }
        return new r.Quirks(quirks);
    }
}
