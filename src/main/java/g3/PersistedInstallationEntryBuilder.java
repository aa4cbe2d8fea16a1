/*
 * Collects the fields of an installation entry and builds a PersistedInstallationEntry from them,
 * whose fields are final.
 */
package g3;

/**
 * Builder of PersistedInstallationEntry; the fields carry the same names as the installation's.
 */
public final class PersistedInstallationEntryBuilder {
    public String firebaseInstallationId;
    public h6.RegistrationStatus registrationStatus;
    public String authToken;
    public String refreshToken;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    public String fisError;

    /**
     * This is the only setter, and it returns this so calls can chain; the other fields are
     * assigned directly.
     */
    public PersistedInstallationEntryBuilder setRegistrationStatus(h6.RegistrationStatus status) {
        this.registrationStatus = status;
        return this;
    }

    /**
     * A field that was never set reaches the entry as null, or as 0 for the two long fields.
     */
    public h6.PersistedInstallationEntry build() {
        return new h6.PersistedInstallationEntry(firebaseInstallationId, registrationStatus, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError);
    }
}
