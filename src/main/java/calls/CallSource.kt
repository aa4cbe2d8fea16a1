package calls

/** Where a call came from, with the [data] it carries. */
class CallSource(@JvmField val data: Any?)
