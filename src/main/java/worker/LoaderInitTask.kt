package worker

/** Background part of starting the engine loader. */
class LoaderInitTask(@JvmField val loader: Any?)
