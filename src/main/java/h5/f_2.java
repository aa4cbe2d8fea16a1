package h5;

/**
 * The user of one app; c is that app's name.
 */
public class f_2 extends app.shared.o_2 {
    public final String c;

    public f_2(String c) {
        this.c = c;
    }
}
