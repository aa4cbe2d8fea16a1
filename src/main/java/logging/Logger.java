/*
 * log passes a throwable straight to the inherited report method.
 */
package logging;

import errors.ErrorReporter;

public class Logger extends ErrorReporter {
    public static void log(Throwable error) {
        report(error);
    }
}
