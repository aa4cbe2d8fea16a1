package app.shared;

/**
 * A reCAPTCHA verification result; a is its token.
 */
public class p_2 {
    public final String a;

    public p_2(String a) {
        this.a = a;
    }
}
