/*
 * A parcelable credential response holding a string id and kind, the raw id bytes, three nested
 * response parcelables, extension outputs and an attachment string.
 */
package parcel;

import app.parcel.MultiParcelCreator;

import safeparcel.SafeParcel;

public final class CredentialResponse extends SafeParcel {
    public static final Creator CREATOR = new MultiParcelCreator(25);
    public final String id;
    public final String kind;
    public final byte[] rawId;
    /**
     * RegistrationResponse, SigningResponse, ErrorResponse and ExtensionOutputs are all field-free
     * Fieldless types in these files.
     */
    public final RegistrationResponse registrationResponse;
    public final SigningResponse signingResponse;
    public final ErrorResponse errorResponse;
    public final ExtensionOutputs extensionOutputs;
    public final String attachment;

    public CredentialResponse(String id, String kind, byte[] rawId, RegistrationResponse registrationResponse, SigningResponse signingResponse, ErrorResponse errorResponse, ExtensionOutputs extensionOutputs, String attachment) {
        this.id = id;
        this.kind = kind;
        this.rawId = rawId;
        this.registrationResponse = registrationResponse;
        this.signingResponse = signingResponse;
        this.errorResponse = errorResponse;
        this.extensionOutputs = extensionOutputs;
        this.attachment = attachment;
    }

    @Override
    protected Object[] fields() {
        // One null slot leads, so id is index 1, rawId index 3 and attachment index 8, nine
        // entries in all.
        return new Object[] {null, id, kind, rawId, registrationResponse, signingResponse, errorResponse, extensionOutputs, attachment};
    }
}
