package androidx.lifecycle;

import app.shared.MultiHandler;
import messaging.ChannelMessenger;

/**
 * In its method-channel role b is the messenger, c the channel name and d the method codec.
 */
public class c1 {
    public Object b;
    public Object c;
    public Object d;

    public c1(final ChannelMessenger messenger, final String name, final g8.MethodCodec codec, final int kind) {
        this.b = messenger;
        this.c = name;
        this.d = codec;
    }

    /** In its ViewModel-provider role b is the store and c the factory that makes missing models. */
    public c1(final ViewModelStore store, final java.util.function.Function<Class<?>, Object> factory) {
        this.b = store;
        this.c = factory;
    }

    /** The store's model under key when it is of modelClass, else a new one from the factory, kept under key. */
    public Object get(final Class<?> modelClass, final String key) {
        final ViewModelStore store = (ViewModelStore) this.b;
        Object model = store.map.get(key);
        if (!modelClass.isInstance(model)) {
            model = ((java.util.function.Function<Class<?>, Object>) this.c).apply(modelClass);
            store.map.put(key, model);
        }
        return model;
    }

    /** A null handler unregisters the channel. */
    public void setMethodCallHandler(final g8.MethodCallHandler handler) {
        ((ChannelMessenger) this.b).setHandler((String) this.c, handler == null ? null : new MultiHandler(4, this, handler));
    }

    public void invokeMethod(final String method, final Object arguments, final f8.MethodCallResult callback) {
        final g8.MethodCodec codec = (g8.MethodCodec) this.d;
        ((ChannelMessenger) this.b).send((String) this.c, codec.encodeMethodCall(method, arguments), callback == null ? null : reply -> codec.decodeEnvelope(reply, callback));
    }
}
