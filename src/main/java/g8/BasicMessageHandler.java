package g8;

/** Handles one decoded message of a basic message channel. */
public interface BasicMessageHandler {
    void onMessage(Object message, BasicMessageReply reply);
}
