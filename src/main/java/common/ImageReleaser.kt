package common

/** Closes its image when released; once only. */
class ImageReleaser(@JvmField val image: AutoCloseable) {
    @JvmField
    var released = false

    fun release() {
        if (!released) {
            released = true
            image.close()
        }
    }
}
