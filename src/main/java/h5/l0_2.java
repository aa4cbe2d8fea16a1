package h5;

/**
 * Makes the reCAPTCHA clients.
 */
public class l0_2 {
}
