package x;

import android.util.Size;

import java.util.Comparator;

/** Orders sizes by area, smallest first, or largest first when reversed. */
public final class c_2 implements Comparator<Size> {
    private final boolean reversed;

    public c_2(final boolean reversed) {
        this.reversed = reversed;
    }

    @Override
    public int compare(final Size first, final Size second) {
        final int order = Long.compare((long) first.getWidth() * first.getHeight(), (long) second.getWidth() * second.getHeight());
        return this.reversed ? -order : order;
    }
}
