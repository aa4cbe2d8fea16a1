/*
 * Base for suspend lambdas that report an arity of two and, with no completion attached, render as
 * a lambda by reflection.
 */
package lambda

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class SuspendLambda(completion: Continuation<Any?>?) : ContinuationBase(completion), FunctionBase<Any?> {
    final override val arity: Int
        get() = 2

    final override fun toString(): String {
        return if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
    }
}
