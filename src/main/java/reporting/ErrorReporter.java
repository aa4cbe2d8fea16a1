/*
 * Makes errors.ErrorReporter available under this package without adding anything.
 */
package reporting;

public class ErrorReporter extends errors.ErrorReporter {
}
