package app.shared;

/**
 * A reCAPTCHA verification result.
 */
public class RecaptchaResult {
    public final String token;

    public RecaptchaResult(String token) {
        this.token = token;
    }
}
