package r;

import java.util.ArrayList;
import java.util.List;

/** A set of quirks; DEVICE_QUIRKS holds the ones of this device. */
public class Quirks {
    public static final Quirks DEVICE_QUIRKS = new Quirks(deviceQuirks());

    public final List<Object> quirks;

    public Quirks(final List<Object> quirks) {
        this.quirks = quirks;
    }

    /** The first quirk of this type, or null when none applies. */
    public Object get(final Class<?> type) {
        for (final Object quirk : this.quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }

    private static List<Object> deviceQuirks() {
        final List<Object> quirks = new ArrayList<>();
        if (AspectRatioLegacyApi21Quirk.load()) {
            quirks.add(new AspectRatioLegacyApi21Quirk());
        }
        if (ExtraCroppingQuirk.load()) {
            quirks.add(new ExtraCroppingQuirk());
        }
        return quirks;
    }
}
