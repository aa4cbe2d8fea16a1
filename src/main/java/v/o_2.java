package v;

/** The camera state that observers see. */
public enum o_2 {
    PENDING_OPEN,
    OPENING,
    OPEN,
    CLOSING,
    CLOSED
}
