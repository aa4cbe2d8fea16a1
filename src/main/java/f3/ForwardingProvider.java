package f3;

/**
 * Provider. Kind 12 holds a MultiHandler built on an i8.Provider and hands out that source's value.
 */
public class ForwardingProvider {
    public final Object handler;
    public final int kind;

    public ForwardingProvider(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    public Object get() {
        return ((i8.Provider) ((app.shared.MultiHandler) handler).first).get();
    }
}
