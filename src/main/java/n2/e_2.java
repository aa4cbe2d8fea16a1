package n2;

import android.content.Context;

import androidx.lifecycle.c1;

/**
 * What MultiHandler.get() provides: the application context and the c1 it was given.
 */
public class e_2 {
    public final Context a;
    public final c1 b;

    public e_2(Context a, c1 b) {
        this.a = a;
        this.b = b;
    }
}
