package b;

import android.view.View;

/** API 33 text input setup. */
public final class TextInputApi33 {
    /** Stylus handwriting is started by the engine, not automatically by the view. */
    public static void disableAutoHandwriting(final View view) {
        view.setAutoHandwritingEnabled(false);
    }
}
