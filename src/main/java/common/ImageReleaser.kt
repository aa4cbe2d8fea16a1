package common

import capture.ImageSlot

/** Closes its image when released; once only. */
class ImageReleaser(image: AutoCloseable) : ImageSlot(image)
