package v;

/** The camera state that observers see. */
public enum o_2 {
    CLOSED
}
