/*
 * Static entry point that hands any Throwable to the inherited report.
 */
package util;

import errors.ErrorReporter;

public class ExceptionHandler extends ErrorReporter {
    public static void handle(Throwable error) {
        report(error);
    }
}
