package surface

import io.flutter.embedding.engine.renderer.FlutterRenderer

interface RendererAttachable {
    fun attachToRenderer(b: FlutterRenderer)

    fun resume()

    fun detachFromRenderer()
}
