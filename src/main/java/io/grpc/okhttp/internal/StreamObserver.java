package io.grpc.okhttp.internal;

/**
 * Observer of one call; d is the stream the call's events are for.
 */
public class StreamObserver {

    public final Object stream;

    public StreamObserver(Object stream) {
        this.stream = stream;
    }
}
