/*
 * Copies a fixed list of camera and GPS Exif tags from one image's metadata to another, then saves
 * the target. Tags the source lacks are skipped, so the target keeps its own values for those. The
 * constructor takes an int and keeps nothing.
 */
package com.google.firebase.firestore;

import android.media.ExifInterface;

import java.io.IOException;

import exif.ImageMetadata;

/** A helper shared by the cameras of one manager. */
public class SharedCameraHelper {
    private static final String[] COPIED = {ExifInterface.TAG_APERTURE_VALUE, ExifInterface.TAG_EXPOSURE_TIME,
            ExifInterface.TAG_ISO_SPEED_RATINGS, ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_WHITE_BALANCE,
            ExifInterface.TAG_FLASH, ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
            ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_DATESTAMP, ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_PROCESSING_METHOD,
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF};

    public SharedCameraHelper(final int kind) {
    }

    /** Copies the camera and location attributes that the source has into the target file. */
    public static void copyExifAttributes(final ImageMetadata source, final ImageMetadata target) throws IOException {
        for (final String tag : COPIED) {
            final String value = source.getAttribute(tag);
            if (value != null) {
                target.setAttribute(tag, value);
            }
        }
        // Saving happens once, after all tags are set, even when no tag was copied. Its
        // IOException goes to the caller.
        target.saveAttributes();
    }
}
