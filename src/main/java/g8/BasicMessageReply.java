package g8;

/** Answers a message of a basic message channel with a value its codec encodes. */
public interface BasicMessageReply {
    void reply(Object reply);
}
