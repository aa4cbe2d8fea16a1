package surface

import android.view.View
import io.flutter.embedding.engine.renderer.FlutterRenderer

/** A view drawn by a renderer; it turns opaque once the renderer's frames are on screen. */
class RenderableView(@JvmField val view: View) {
    @JvmField
    var renderer: FlutterRenderer? = null

    @JvmField
    val displayListener = Runnable { view.alpha = 1.0f }
}
