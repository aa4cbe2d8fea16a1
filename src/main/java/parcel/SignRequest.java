/*
 * A parcelable sign request built by MultiParcelCreator. It holds challenge bytes, a timeout, an
 * entity id, allowed keys, a request id, binding info, a preference string, extensions and a
 * request time.
 */
package parcel;

import java.util.ArrayList;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class SignRequest extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(28);
    public final byte[] challenge;
    public final Double timeout;
    public final String entityId;
    public final ArrayList<KeyDescriptor> allowedKeys;
    public final Integer requestId;
    public final BindingInfo bindingInfo;
    public final String preference;
    public final ExtensionSet extensions;
    /**
     * This is a boxed Long, which can be null when no request time is given, like the boxed
     * timeout and requestId.
     */
    public final Long requestTime;

    public SignRequest(byte[] challenge, Double timeout, String entityId, ArrayList<KeyDescriptor> allowedKeys, Integer requestId, BindingInfo bindingInfo, String preference, ExtensionSet extensions, Long requestTime) {
        this.challenge = challenge;
        this.timeout = timeout;
        this.entityId = entityId;
        this.allowedKeys = allowedKeys;
        this.requestId = requestId;
        this.bindingInfo = bindingInfo;
        this.preference = preference;
        this.extensions = extensions;
        this.requestTime = requestTime;
    }

    @Override
    protected Object[] fields() {
        // Two null slots lead, so challenge is index 2 and requestTime index 10, eleven entries in
        // all.
        return new Object[] {null, null, challenge, timeout, entityId, allowedKeys, requestId, bindingInfo, preference, extensions, requestTime};
    }
}
