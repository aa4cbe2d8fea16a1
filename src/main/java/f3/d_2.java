package f3;

/**
 * A loader: a is its listener; b started, c abandoned, d reset, e content changed; g is the
 * running load task and h the one being cancelled.
 */
public class d_2 {
    public Object a;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean e;
    public Object g;
    public Object h;
}
