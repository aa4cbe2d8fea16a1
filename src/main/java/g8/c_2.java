package g8;

/** Answers a message of a basic message channel with a value its codec encodes. */
public interface c_2 {
    void s(Object reply);
}
