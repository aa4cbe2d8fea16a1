package remote;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class StreamHeaders {

    // Response headers worth logging when debugging a stream.
    public static final Set<String> LOGGED_HEADERS = new HashSet<>(Arrays.asList("date", "x-google-backends", "x-google-netmon-label", "x-google-service", "x-google-gfe-request-trace"));
}
