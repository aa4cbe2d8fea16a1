/*
 * Views implement it to attach to, resume on and detach from renderers.
 */
package surface

import io.flutter.embedding.engine.renderer.FlutterRenderer

interface RendererAttachable {
    fun attachToRenderer(renderer: FlutterRenderer)

    fun resume()

    fun detachFromRenderer()
}
