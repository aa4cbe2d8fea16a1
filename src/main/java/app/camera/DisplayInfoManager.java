package app.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

/** The display sizes that bound a camera's preview: largestDisplaySize is the largest display, in landscape. */
public final class DisplayInfoManager {
    private final Context context;
    public Size largestDisplaySize;

    public DisplayInfoManager(final Context context) {
        this.context = context;
    }

    /** Measures the largest display, as width x height with the width the longer side. */
    public Size measureLargestDisplaySize() {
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
    public Size getPreviewSize() {
        if (this.largestDisplaySize == null) {
            this.largestDisplaySize = measureLargestDisplaySize();
        }
        return (long) this.largestDisplaySize.getWidth() * this.largestDisplaySize.getHeight() > 1920L * 1080 ? new Size(1920, 1080) : this.largestDisplaySize;
    }
}
