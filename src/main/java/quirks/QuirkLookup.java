package quirks;

/** Looks up the quirks of this device. */
public final class QuirkLookup {
    public static final QuirkLookup INSTANCE = new QuirkLookup();

    public Object get(final Class<?> type) {
        return r.Quirks.DEVICE_QUIRKS.get(type);
    }
}
