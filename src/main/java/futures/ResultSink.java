package futures;

/** Completes a pending result; each call returns whether it was the one that completed it. */
public interface ResultSink {

    boolean set(Object value);

    boolean setException(Throwable t);
}
