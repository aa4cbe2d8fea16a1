/*
 * A checked exception that carries a message and no cause.
 */
package h5;

public class RecaptchaConfigException extends Exception {
    public RecaptchaConfigException(String message) {
        super(message);
    }
}
