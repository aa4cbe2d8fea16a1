package channel;

/** Answers one method call later, through the call's result on its channel. */
public class ReplyHandler {
    public final f8.MethodCallResult result;

    public ReplyHandler(f8.MethodCallResult result) {
        this.result = result;
    }

    public void success(Object value) {
        this.result.success(value);
    }

    public void error(Object details, String code, String message) {
        this.result.error(code, message, details);
    }
}
