package g8;

/** Handles one decoded message of a basic message channel. */
public interface b_2 {
    void v(Object message, c_2 reply);
}
