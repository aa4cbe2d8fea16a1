/*
 * A parcelable registration request built by MultiParcelCreator. It holds entity and account info,
 * challenge bytes, typed parameters, a timeout, excluded keys, selection options, a request id,
 * binding info, a preference string and extensions.
 */
package parcel;

import java.util.ArrayList;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class RegisterRequest extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(24);
    public final EntityInfo entityInfo;
    public final AccountInfo accountInfo;
    public final byte[] challenge;
    public final ArrayList<TypedParameter> parameters;
    /**
     * This is a boxed Double, so a request can carry no timeout at all as null.
     */
    public final Double timeout;
    public final ArrayList<KeyDescriptor> excludedKeys;
    public final SelectionOptions selectionOptions;
    /**
     * This is a boxed Integer, which may be null when no request id is set.
     */
    public final Integer requestId;
    public final BindingInfo bindingInfo;
    public final String preference;
    public final ExtensionSet extensions;

    public RegisterRequest(EntityInfo entityInfo, AccountInfo accountInfo, byte[] challenge, ArrayList<TypedParameter> parameters, Double timeout, ArrayList<KeyDescriptor> excludedKeys, SelectionOptions selectionOptions, Integer requestId, BindingInfo bindingInfo, String preference, ExtensionSet extensions) {
        this.entityInfo = entityInfo;
        this.accountInfo = accountInfo;
        this.challenge = challenge;
        this.parameters = parameters;
        this.timeout = timeout;
        this.excludedKeys = excludedKeys;
        this.selectionOptions = selectionOptions;
        this.requestId = requestId;
        this.bindingInfo = bindingInfo;
        this.preference = preference;
        this.extensions = extensions;
    }

    @Override
    protected Object[] fields() {
        // Two null slots lead, so entityInfo is index 2, requestId index 9 and extensions index
        // 12, thirteen entries in all.
        return new Object[] {null, null, entityInfo, accountInfo, challenge, parameters, timeout, excludedKeys, selectionOptions, requestId, bindingInfo, preference, extensions};
    }
}
