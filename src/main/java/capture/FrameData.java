package capture;

/** One frame handed to a frame listener. */
public final class FrameData {
}
