package h5;

/**
 * Makes the reCAPTCHA clients.
 */
public class RecaptchaClientFactory {
}
