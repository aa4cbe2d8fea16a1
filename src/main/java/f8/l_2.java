package f8;

/** Request to resize platform view a to b by c pixels. */
public class l_2 {
    public final int a;
    public final double b;
    public final double c;

    public l_2(final int a, final double b, final double c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
