package processing

import android.view.Surface

/** A surface of the processing pipeline; it closes once asked and no output or link uses it. */
class ProcessingSurface(@JvmField val surface: Surface) {
    @JvmField
    var closeRequested = false

    @JvmField
    var useCount = 0

    @JvmField
    var closed = false

    fun tryClose() {
        if (closeRequested && useCount == 0 && !closed) {
            closed = true
            surface.release()
        }
    }
}
