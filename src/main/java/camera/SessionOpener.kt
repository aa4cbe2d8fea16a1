package camera

import sessions.CaptureSessionRegistry

/** A capture session still being opened; a close asked meanwhile waits for the open to finish. */
class SessionOpener(registry: CaptureSessionRegistry) : CaptureSessionBase(registry) {
    @JvmField
    var openFinished = false

    companion object {
        @JvmStatic
        fun finishClose(opener: SessionOpener) {
            opener.openFinished = true
            opener.finishClose()
            opener.onSessionClosed(opener)
        }
    }
}
