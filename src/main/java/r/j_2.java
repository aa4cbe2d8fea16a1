package r;

import java.util.ArrayList;
import java.util.List;

/** A set of quirks; a holds the ones of this device. */
public class j_2 {
    public static final j_2 a = new j_2(deviceQuirks());

    public final List<Object> b;

    public j_2(final List<Object> quirks) {
        this.b = quirks;
    }

    /** The first quirk of this type, or null when none applies. */
    public Object K(final Class<?> type) {
        for (final Object quirk : this.b) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }

    private static List<Object> deviceQuirks() {
        final List<Object> quirks = new ArrayList<>();
        if (y_2.b()) {
            quirks.add(new y_2());
        }
        if (m_2.b()) {
            quirks.add(new m_2());
        }
        return quirks;
    }
}
