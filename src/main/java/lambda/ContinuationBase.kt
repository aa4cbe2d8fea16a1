package lambda

import kotlin.coroutines.Continuation

/** A suspended step; completion is the continuation it resumes when done. */
internal abstract class ContinuationBase(val completion: Continuation<Any?>?) : Continuation<Any?> {
    override fun toString(): String = "Continuation at ${javaClass.name}"
}
