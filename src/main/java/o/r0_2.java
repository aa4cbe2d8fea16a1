package o;

/** A capture session of a camera. */
public final class r0_2 {
}
