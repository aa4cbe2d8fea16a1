package futures;

/** Told the outcome of a future: its value, or the failure. */
public interface ResultCallback {

    void onSuccess(Object result);

    void onFailure(Throwable t);
}
