/*
 * Reads configuration values by option from the map it is given, which it keeps without copying.
 * ConfigOption does not override equals, so a lookup matches only the same option instance.
 */
package androidx.camera.core.impl;

import java.util.Map;

/** A set of configuration options and their values. */
public class OptionsBundle {
    public final Map<ConfigOption, Object> options;

    public OptionsBundle(final Map<ConfigOption, Object> options) {
        this.options = options;
    }

    public boolean containsOption(final ConfigOption option) {
        return this.options.containsKey(option);
    }

    public Object retrieveOption(final ConfigOption option) {
        // This tests the key, not null, so an option stored as null returns null instead of
        // throwing.
        if (!this.options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return this.options.get(option);
    }

    public Object retrieveOption(final ConfigOption option, final Object valueIfMissing) {
        // A present option mapped to null gives null, not valueIfMissing.
        return this.options.containsKey(option) ? this.options.get(option) : valueIfMissing;
    }
}
