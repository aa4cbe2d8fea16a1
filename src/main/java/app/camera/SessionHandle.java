package app.camera;

/** A capture session as the session registry tracks it. */
public class SessionHandle {

    public final sessions.CaptureSessionRegistry registry;
    public boolean closeFinished;

    public SessionHandle(sessions.CaptureSessionRegistry registry) {
        this.registry = registry;
    }

    // Finishing twice is harmless: the registry simply no longer holds the session.
    public void finishClose() {
        closeFinished = true;
        registry.remove(this);
    }
}
