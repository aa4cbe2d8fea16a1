package io.grpc.okhttp.internal;

/**
 * Observer of one call; stream is the one the call's events are for.
 */
public class StreamObserver {

    public final Object stream;

    public StreamObserver(Object stream) {
        this.stream = stream;
    }
}
