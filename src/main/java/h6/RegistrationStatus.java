package h6;

/**
 * Registration status of an installation. Stored by ordinal, so the order must not change.
 */
public enum RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
