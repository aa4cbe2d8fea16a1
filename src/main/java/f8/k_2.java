package f8;

/** A touch for platform view a: MotionEvent action b at c, d in the view's coordinates. */
public class k_2 {
    public final int a;
    public final int b;
    public final float c;
    public final float d;

    public k_2(final int a, final int b, final float c, final float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
