package channel;

import android.graphics.Typeface;

/** Waits for a requested typeface; the caller learns whether one could be loaded. */
public class TypefaceReceiver {
    public final f8.MethodCallResult result;
    public Typeface typeface;

    public TypefaceReceiver(final f8.MethodCallResult result) {
        this.result = result;
    }

    public void onTypeface(final Typeface typeface) {
        this.typeface = typeface;
        result.success(typeface != null);
    }
}
