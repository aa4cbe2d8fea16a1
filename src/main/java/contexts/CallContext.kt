package contexts

import android.app.Activity

/** The activity a call runs for. */
class CallContext(@JvmField val host: Activity)
