package processing

/** An output of a processor node, writing to [surface]. */
class ProcessorOutput(@JvmField val surface: ProcessingSurface) {
    @JvmField
    var closed = false

    init {
        surface.useCount++
    }

    fun close() {
        if (!closed) {
            closed = true
            surface.useCount--
            surface.tryClose()
        }
    }
}
