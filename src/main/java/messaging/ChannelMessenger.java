package messaging;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.HashMap;

import channel.PendingReply;
import worker.DispatchTask;

/**
 * Routes each message to the handler registered under its channel name. The answer goes back to
 * the sender on the main thread; a channel with no handler, or a handler that fails, gets the
 * empty answer.
 */
public class ChannelMessenger {
    public final HashMap<String, g8.BinaryMessageHandler> handlers = new HashMap<>();

    public void setHandler(final String channel, final g8.BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public void send(final String channel, final ByteBuffer message, final x7.BinaryReply callback) {
        final x7.BinaryReply reply = answer -> {
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(new DispatchTask(new PendingReply(callback, answer), 16));
            }
        };
        final g8.BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        try {
            handler.onMessage(message, reply);
        } catch (Exception e) {
            Log.e("ChannelMessenger", "Uncaught exception in message handler of " + channel, e);
            reply.reply(null);
        }
    }
}
