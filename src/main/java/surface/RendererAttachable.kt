package surface

import io.flutter.embedding.engine.renderer.m_2

interface RendererAttachable {
    fun H(b: m_2)

    fun m()

    fun k()
}
