package processing

/** Connects a consumer to a processing surface until disconnected. */
class SurfaceLink(surface: ProcessingSurface) {
    @JvmField
    var surface: ProcessingSurface? = surface

    @JvmField
    var closed = false

    init {
        surface.useCount++
    }

    fun disconnect() {
        val linked = surface ?: return
        surface = null
        linked.useCount--
        linked.tryClose()
    }
}
