package holder

/** Gives the value it holds. */
interface ValueHolder {
    fun get(): Any?
}
