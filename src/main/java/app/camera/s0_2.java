package app.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

/** The display sizes that bound a camera's preview: b is the largest display, in landscape. */
public final class s0_2 {
    private final Context context;
    public Size b;

    public s0_2(final Context context) {
        this.context = context;
    }

    /** Measures the largest display, as width x height with the width the longer side. */
    public Size a() {
        Point largest = new Point();
        for (final Display display : ((DisplayManager) this.context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays()) {
            final Point size = new Point();
            display.getRealSize(size);
            if ((long) size.x * size.y > (long) largest.x * largest.y) {
                largest = size;
            }
        }
        return new Size(Math.max(largest.x, largest.y), Math.min(largest.x, largest.y));
    }

    /** The preview size: the largest display's size, at most 1080p. */
    public Size e() {
        if (this.b == null) {
            this.b = a();
        }
        return (long) this.b.getWidth() * this.b.getHeight() > 1920L * 1080 ? new Size(1920, 1080) : this.b;
    }
}
