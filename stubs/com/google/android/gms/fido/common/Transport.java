// Stand-in for com.google.android.gms.fido.common.Transport: the WebAuthn authenticator transports, parcelled as their names.
package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;
import transport.TransportParseException;

public enum Transport implements Parcelable {
    USB("usb"), NFC("nfc"), BLE("ble"), SMART_CARD("smart-card"), HYBRID("hybrid"), INTERNAL("internal");

    public static final Creator<Transport> CREATOR = new MultiParcelCreator(16);
    private final String name;

    Transport(String name) {
        this.name = name;
    }

    public static Transport fromString(String name) throws TransportParseException {
        for (Transport transport : values()) {
            if (transport.name.equals(name)) {
                return transport;
            }
        }
        throw new TransportParseException(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}
