package g3;

/**
 * Builder of h6.a_2; the fields carry the same letters as the installation's.
 */
public final class a_2 {
    public String a;
    public h6.c_2 b;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;

    public a_2 g(h6.c_2 status) {
        this.b = status;
        return this;
    }

    public h6.a_2 a() {
        return new h6.a_2(a, b, c, d, e, f, g);
    }
}
