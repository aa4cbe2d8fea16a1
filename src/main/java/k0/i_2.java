package k0;

/** Hands the outcome of an operation on to the completer waiting for it. */
public final class i_2 {

    public final futures.ResultSink c;

    public i_2(futures.ResultSink completer) {
        this.c = completer;
    }

    public void a(v.r_2 result) {
        c.set(result);
    }

    public void b(Throwable t) {
        c.setException(t);
    }
}
