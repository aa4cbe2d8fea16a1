/*
 * Adds inserting to OptionsBundle over a LinkedHashMap, so options keep the order in which they
 * were first inserted.
 */
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

/** Options that can still be added to. */
public class MutableOptionsBundle extends OptionsBundle {
    public MutableOptionsBundle() {
        super(new LinkedHashMap<>());
    }

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    /**
     * Re-inserting an option replaces its value but keeps its first position.
     */
    public void insertOption(final ConfigOption option, final Object value) {
        this.options.put(option, value);
    }
}
