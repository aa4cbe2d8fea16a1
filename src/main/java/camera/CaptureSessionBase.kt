package camera

import app.camera.SessionHandle
import sessions.CaptureSessionRegistry

/** A capture session with the state callbacks the registry's camera reports to it. */
open class CaptureSessionBase(registry: CaptureSessionRegistry) : SessionHandle(registry) {
    @JvmField
    var released = false

    @JvmField
    var closed = false

    /** A session left behind by a lost camera: its close is finished on the spot. */
    open fun onSessionReleased(session: CaptureSessionBase) {
        session.released = true
        session.finishClose()
    }

    open fun onSessionClosed(session: CaptureSessionBase) {
        session.closed = true
        registry.remove(session)
    }
}
