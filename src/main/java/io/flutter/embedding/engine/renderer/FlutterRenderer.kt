package io.flutter.embedding.engine.renderer

/** Renderer: keeps the listeners told when its frames are on screen. */
class FlutterRenderer {
    @JvmField
    val listeners = LinkedHashSet<Runnable>()

    fun addIsDisplayingFlutterUiListener(listener: Runnable) {
        listeners.add(listener)
    }

    fun removeIsDisplayingFlutterUiListener(listener: Runnable) {
        listeners.remove(listener)
    }
}
