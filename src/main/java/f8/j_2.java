package f8;

/** Request to create platform view a of view type c. */
public class j_2 {
    public final int a;
    public final String c;

    public j_2(final int a, final String c) {
        this.a = a;
        this.c = c;
    }
}
