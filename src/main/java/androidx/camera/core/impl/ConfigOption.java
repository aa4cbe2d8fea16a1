package androidx.camera.core.impl;

/** A configuration option, named by its id. */
public final class ConfigOption {
    public final String id;

    public ConfigOption(final String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
