package io.flutter.embedding.engine.renderer

/** Renderer: keeps the listeners told when its frames are on screen. */
class m_2 {
    @JvmField
    val listeners = LinkedHashSet<Runnable>()

    fun a(listener: Runnable) {
        listeners.add(listener)
    }

    fun c(listener: Runnable) {
        listeners.remove(listener)
    }
}
