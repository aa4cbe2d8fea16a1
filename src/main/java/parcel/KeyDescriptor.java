/*
 * A parcelable describing a key by a kind string, its id bytes and a list of FIDO Transport
 * values.
 */
package parcel;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class KeyDescriptor extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(26);
    public final String kind;
    public final byte[] keyId;
    public final ArrayList<Transport> transports;

    public KeyDescriptor(String kind, byte[] keyId, ArrayList<Transport> transports) {
        this.kind = kind;
        this.keyId = keyId;
        this.transports = transports;
    }

    @Override
    protected Object[] fields() {
        // Two null slots lead, then kind, keyId and transports take indices 2 to 4.
        return new Object[] {null, null, kind, keyId, transports};
    }
}
