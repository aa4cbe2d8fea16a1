package host

import android.view.View

class HostComponent(@JvmField val controller: Controller) {
    /** Applies the system UI flags last asked for to the host's view. */
    class Controller(@JvmField val view: View) {
        @JvmField
        var systemUiFlags = 0

        @Suppress("DEPRECATION")
        fun refresh() {
            view.systemUiVisibility = systemUiFlags
        }
    }
}
