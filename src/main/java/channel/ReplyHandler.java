package channel;

/** Answers one method call later, through the call's result on its channel. */
public class ReplyHandler {
    public final f8.n_2 result;

    public ReplyHandler(f8.n_2 result) {
        this.result = result;
    }

    public void success(Object value) {
        this.result.c(value);
    }

    public void error(Object details, String code, String message) {
        this.result.a(code, message, details);
    }
}
