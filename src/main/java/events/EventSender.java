package events;

import messaging.ChannelMessenger;

/** The sink of an event channel: each event goes out as a success envelope of the channel's codec. */
public class EventSender extends channel.EventEmitter {
    public EventSender(ChannelMessenger messenger, String name, g8.MethodCodec codec) {
        super(messenger, name, codec);
    }

    public void send(Object event) {
        emit(event);
    }

    public void success(Object event) {
        emit(event);
    }
}
