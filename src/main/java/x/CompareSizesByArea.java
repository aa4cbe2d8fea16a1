/*
 * Comparator of Size values by pixel area.
 */
package x;

import android.util.Size;

import java.util.Comparator;

/** Orders sizes by area, smallest first. */
public final class CompareSizesByArea implements Comparator<Size> {

    public CompareSizesByArea(final boolean reversed) {
    }

    @Override
    public int compare(final Size first, final Size second) {
        // Areas are computed as long so width times height cannot overflow int; 640x480 (307200)
        // sorts before 1920x1080 (2073600).
        return Long.compare((long) first.getWidth() * first.getHeight(), (long) second.getWidth() * second.getHeight());
    }
}
