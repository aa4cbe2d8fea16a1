package a6;

import messaging.ChannelMessenger;

/**
 * In its channel role b is the messenger, c the channel name and d the message codec.
 */
public class d_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public d_2(final ChannelMessenger messenger, final String name, final g8.m_2 codec, final Object taskQueue, final int kind) {
        this.b = messenger;
        this.c = name;
        this.d = codec;
    }

    /**
     * In its stream-spec builder role a is the resolution, b the dynamic range, c the expected
     * frame rate range and e the implementation options; l() builds the spec.
     */
    public d_2(final androidx.camera.core.impl.StreamSpec spec) {
        this.a = spec.resolution;
        this.b = spec.dynamicRange;
        this.c = spec.expectedFrameRateRange;
        this.e = spec.implementationOptions;
    }

    public androidx.camera.core.impl.StreamSpec l() {
        return new androidx.camera.core.impl.StreamSpec((android.util.Size) this.a, (v.DynamicRange) this.b,
                (android.util.Range<Integer>) this.c, (androidx.camera.core.impl.OptionsBundle) this.e);
    }

    public void send(final Object message, final g8.c_2 reply) {
        final g8.m_2 codec = (g8.m_2) this.d;
        ((ChannelMessenger) this.b).send((String) this.c, codec.a(message), reply == null ? null : (java.nio.ByteBuffer answer) -> reply.s(codec.b(answer)));
    }
}
