package processing

/** A processing step; releasing it closes all its outputs. */
class ProcessorNode {
    @JvmField
    val outputs = ArrayList<ProcessorOutput>()

    @JvmField
    var released = false

    fun release() {
        released = true
        for (output in outputs) {
            output.close()
        }
        outputs.clear()
    }
}
