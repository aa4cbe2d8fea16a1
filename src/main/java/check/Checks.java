/*
 * require throws IllegalStateException with the message when the condition is false.
 */
package check;

public class Checks extends checks.Checks {

    public static void require(String message, boolean condition) {
        checkState(message, condition);
    }
}
