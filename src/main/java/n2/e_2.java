package n2;

import android.content.Context;

import androidx.lifecycle.c1;

import app.shared.MultiHandler;

/**
 * What MultiHandler.get() provides: the transport backend registry of an application context; a finds
 * the backends that the manifest names, b is the c1 it was given.
 */
public class e_2 {
    public final MultiHandler a;
    public final c1 b;

    public e_2(Context context, c1 b) {
        this.a = new MultiHandler(context, 0);
        this.b = b;
    }
}
