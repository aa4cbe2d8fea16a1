package f3;

/**
 * Provider. Kind 12 holds a MultiHandler built on an i8.a_2 and hands out that source's value.
 */
public class i_2 {
    public final Object a;
    public final int b;

    public i_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    public Object get() {
        return ((i8.a_2) ((app.shared.MultiHandler) a).first).get();
    }
}
