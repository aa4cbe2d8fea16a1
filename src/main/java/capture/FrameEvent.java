package capture;

/** An event about a frame, handed to its observer. */
public final class FrameEvent {
}
