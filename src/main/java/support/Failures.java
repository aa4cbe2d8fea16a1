package support;

import errors.ErrorReporter;

public class Failures extends ErrorReporter {
    // Reports the caller's own stack: the code reached a state it does not handle.
    public static void report() {
        report(new IllegalStateException("Unhandled state"));
    }

    public static void propagate(Throwable error) {
        report(error);
    }
}
