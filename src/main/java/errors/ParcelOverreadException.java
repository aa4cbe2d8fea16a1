package errors;

import android.os.Parcel;

/** A framed parcel that does not read as its headers say: bad header, wrong size, or an overread. */
public class ParcelOverreadException extends RuntimeException {
    public ParcelOverreadException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
