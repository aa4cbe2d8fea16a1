package g6;

/**
 * A discovered component; kind 1 is a registrar named by a, its class name.
 */
public class b_2 {
    public final Object a;
    public final int b;

    public b_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
