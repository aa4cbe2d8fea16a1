package v;

/** A published camera state: its type and the error that led to it, if any. */
public final class d_2 {

    public final o_2 a;
    public final Object b;

    public d_2(o_2 type, Object error) {
        this.a = type;
        this.b = error;
    }
}
