package n2;

import android.content.Context;

import androidx.lifecycle.c1;

import app.shared.MultiHandler;

/**
 * What MultiHandler.get() provides: the transport backend registry of an application context;
 * backendFactoryProvider finds the backends that the manifest names, b is the c1 it was given.
 */
public class MetadataBackendRegistry {
    public final MultiHandler backendFactoryProvider;
    public final c1 b;

    public MetadataBackendRegistry(Context context, c1 b) {
        this.backendFactoryProvider = new MultiHandler(context, 0);
        this.b = b;
    }
}
