package capture;

import android.util.Log;

/** Holds an acquired image until the slot is released. */
public class ImageSlot {

    public final AutoCloseable image;
    public boolean released;

    public ImageSlot(AutoCloseable image) {
        this.image = image;
    }

    // The image is closed once; later releases do nothing.
    public void release() {
        if (released) {
            return;
        }
        released = true;
        try {
            image.close();
        } catch (Exception e) {
            Log.w("ImageSlot", "Failed to close image", e);
        }
    }
}
