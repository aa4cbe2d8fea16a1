/*
 * Serves method calls for one of three channels, chosen by kind. Each call first reads owner.value
 * and casts it to the type its kind expects. The call's first element gives the method name, and
 * each call is answered on the MethodCallResult as a success, an error or not implemented. Calls
 * to the platform views channel read the controller for one query but dispose views through owner.
 */
package bridge

import android.os.Build
import android.view.PointerIcon
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.impl.MultiRoleHolder
import app.shared.MultiHandler
import f8.MethodCallResult
import io.flutter.plugin.platform.PlatformViewsController2

/**
 * Method handler of a channel kept by [owner]; owner.value is the target the calls act on, and
 * calls that arrive before a target is set are not implemented. Kind 7 serves the mouse cursor
 * (a View), 8 the second platform-views channel (a PlatformViewsController2) and 9 scribe (the text input
 * MultiHandler: view in second, input method manager in first).
 */
class CallHandlerBridge(@JvmField val owner: MultiRoleHolder, @JvmField val kind: Int) : g8.MethodCallHandler {

    companion object {
        /**
         * Maps cursor names to PointerIcon types, and several names share one icon. For example,
         * resizeLeft, resizeRight, resizeColumn and resizeLeftRight all give the horizontal double
         * arrow, forbidden and noDrop both give the no-drop icon, and move gives the same icon as
         * allScroll.
         */
        private val CURSORS = mapOf(
            "alias" to PointerIcon.TYPE_ALIAS, "allScroll" to PointerIcon.TYPE_ALL_SCROLL, "basic" to PointerIcon.TYPE_ARROW,
            "cell" to PointerIcon.TYPE_CELL, "click" to PointerIcon.TYPE_HAND, "contextMenu" to PointerIcon.TYPE_CONTEXT_MENU,
            "copy" to PointerIcon.TYPE_COPY, "forbidden" to PointerIcon.TYPE_NO_DROP, "grab" to PointerIcon.TYPE_GRAB,
            "grabbing" to PointerIcon.TYPE_GRABBING, "help" to PointerIcon.TYPE_HELP, "move" to PointerIcon.TYPE_ALL_SCROLL,
            "none" to PointerIcon.TYPE_NULL, "noDrop" to PointerIcon.TYPE_NO_DROP, "precise" to PointerIcon.TYPE_CROSSHAIR,
            "text" to PointerIcon.TYPE_TEXT, "verticalText" to PointerIcon.TYPE_VERTICAL_TEXT, "wait" to PointerIcon.TYPE_WAIT,
            "zoomIn" to PointerIcon.TYPE_ZOOM_IN, "zoomOut" to PointerIcon.TYPE_ZOOM_OUT,
            "resizeLeftRight" to PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW, "resizeColumn" to PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW,
            "resizeLeft" to PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW, "resizeRight" to PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW,
            "resizeUpDown" to PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW, "resizeRow" to PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW,
            "resizeUp" to PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW, "resizeDown" to PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW,
            "resizeUpLeftDownRight" to PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW,
            "resizeUpLeft" to PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW,
            "resizeDownRight" to PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW,
            "resizeUpRightDownLeft" to PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW,
            "resizeUpRight" to PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW,
            "resizeDownLeft" to PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW
        )
    }

    override fun onMethodCall(methodCall: MultiHandler, result: MethodCallResult) {
        val target = owner.value
        if (target == null) {
            result.notImplemented()
            // Returning here means the casts below never receive a null target.
            return
        }
        // The cast throws if the first element is not a String.
        val method = methodCall.first as String
        // Any kind other than 7 or 8 goes to the scribe branch.
        when (kind) {
            7 -> {
                // The cursor channel serves only activateSystemCursor; any other method name is
                // reported as not implemented.
                if (method != "activateSystemCursor") {
                    result.notImplemented()
                    return
                }
                val view = target as View
                // A name that is missing or not in the map falls back to the arrow. For example, a
                // kind of "pointer" is not a key, so TYPE_ARROW is used; a null kind also looks up
                // as absent.
                val type = CURSORS[methodCall.getExtra("kind") as String?] ?: PointerIcon.TYPE_ARROW
                // getSystemIcon uses the view's context to load the icon for the chosen type.
                view.pointerIcon = PointerIcon.getSystemIcon(view.context, type)
                result.success(true)
            }
            8 -> {
                val controller = target as PlatformViewsController2
                when (method) {
                    "dispose" -> {
                        // Disposal goes through owner, not through the controller, and the call's
                        // second element must be an Int.
                        owner.disposePlatformView(methodCall.second as Int)
                        result.success(null)
                    }
                    "isSurfaceControlEnabled" -> result.success(controller.flutterJNI?.IsSurfaceControlEnabled() == true)
                    else -> result.notImplemented()
                }
            }
            else -> {
                val scribe = target as MultiHandler
                val view = scribe.second as View
                val inputMethodManager = scribe.first as InputMethodManager
                val sdk = Build.VERSION.SDK_INT
                // The SDK level decides each answer. On API 33, for example, isFeatureAvailable
                // answers false and isStylusHandwritingAvailable answers an error, while
                // startStylusHandwriting still runs.
                when (method) {
                    "Scribe.isFeatureAvailable" -> result.success(sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && inputMethodManager.isStylusHandwritingAvailable)
                    "Scribe.isStylusHandwritingAvailable" ->
                        if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) result.success(inputMethodManager.isStylusHandwritingAvailable)
                        else result.error("error", "Requires API level 34 or higher.", null)
                    "Scribe.startStylusHandwriting" ->
                        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                            // This call needs API 33, which the check above ensures.
                            inputMethodManager.startStylusHandwriting(view)
                            // startStylusHandwriting returns nothing, so the reply is null once
                            // the request is made.
                            result.success(null)
                        } else {
                            // The error uses the fixed code "error" and carries no details.
                            result.error("error", "Requires API level 33 or higher.", null)
                        }
                    else -> result.notImplemented()
                }
            }
        }
    }
}
