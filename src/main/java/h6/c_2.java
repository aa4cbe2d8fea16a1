package h6;

/**
 * Registration status of an installation. Stored by ordinal, so the order must not change.
 */
public enum c_2 {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
