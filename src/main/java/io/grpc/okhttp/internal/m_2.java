package io.grpc.okhttp.internal;

/**
 * Observer of one call; d is the stream the call's events are for.
 */
public class m_2 {

    public final Object d;

    public m_2(Object stream) {
        this.d = stream;
    }
}
