package support;

/** The repeating session that keeps metering running while no other use case feeds the camera. */
public final class RepeatingSession {
}
