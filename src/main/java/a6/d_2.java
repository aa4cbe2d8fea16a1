package a6;

import messaging.ChannelMessenger;

/**
 * In its channel role b is the messenger and c the channel name.
 */
public class d_2 {
    public Object resolution;
    public Object b;
    public Object c;
    public Object codec;
    public Object implementationOptions;

    public d_2(final ChannelMessenger messenger, final String name, final g8.MessageCodec codec, final Object taskQueue, final int kind) {
        this.b = messenger;
        this.c = name;
        this.codec = codec;
    }

    /**
     * In its stream-spec builder role b is the dynamic range and c the expected frame rate range.
     */
    public d_2(final androidx.camera.core.impl.StreamSpec spec) {
        this.resolution = spec.resolution;
        this.b = spec.dynamicRange;
        this.c = spec.expectedFrameRateRange;
        this.implementationOptions = spec.implementationOptions;
    }

    public androidx.camera.core.impl.StreamSpec build() {
        return new androidx.camera.core.impl.StreamSpec((android.util.Size) this.resolution, (v.DynamicRange) this.b,
                (android.util.Range<Integer>) this.c, (androidx.camera.core.impl.OptionsBundle) this.implementationOptions);
    }

    public void send(final Object message, final g8.BasicMessageReply reply) {
        final g8.MessageCodec codec = (g8.MessageCodec) this.codec;
        ((ChannelMessenger) this.b).send((String) this.c, codec.encodeMessage(message), reply == null ? null : (java.nio.ByteBuffer answer) -> reply.reply(codec.decodeMessage(answer)));
    }
}
