/*
 * Holds one installation's persisted state in final fields, so changing any value means building a
 * new entry, as PersistedInstallationEntryBuilder does.
 */
package h6;

/**
 * A persisted installation: id, status, tokens, token times in seconds and the last error.
 */
public final class PersistedInstallationEntry {
    public static int h;

    public final String firebaseInstallationId;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    /**
     * The parameter order matches the builder's build call: id, status, authToken, refreshToken,
     * expiresInSecs, tokenCreationEpochInSecs, fisError. The two token strings sit side by side,
     * so swapping them would still compile.
     */
    public PersistedInstallationEntry(String firebaseInstallationId, RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
