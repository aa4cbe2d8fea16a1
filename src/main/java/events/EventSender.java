package events;

import messaging.ChannelMessenger;

/** The sink of an event channel: each event goes out as a success envelope of the channel's codec. */
public class EventSender {
    public final ChannelMessenger messenger;
    public final String name;
    public final g8.p_2 codec;

    public EventSender(ChannelMessenger messenger, String name, g8.p_2 codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object event) {
        this.messenger.send(this.name, this.codec.g(event), null);
    }

    public void success(Object event) {
        send(event);
    }
}
