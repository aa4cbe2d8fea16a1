package exif;

import android.media.ExifInterface;

import java.io.IOException;

/** The Exif attributes of an image file. */
public class ImageMetadata extends ExifInterface {
    public ImageMetadata(final String path) throws IOException {
        super(path);
    }
}
