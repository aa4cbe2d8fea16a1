package holder

/** Holds the camera that a use case update is for. */
class CameraHolder(@JvmField val camera: Any?)
