package k0;

/** Hands the outcome of an operation on to the completer waiting for it. */
public final class OperationCompleter {

    public final futures.ResultSink completer;

    public OperationCompleter(futures.ResultSink completer) {
        this.completer = completer;
    }

    public void setResult(v.CameraOperationResult result) {
        completer.set(result);
    }

    public void setException(Throwable t) {
        completer.setException(t);
    }
}
