/*
 * Adapts a bound function reference into a one-argument function. Kind 0 appends the argument to a
 * vector receiver, and any other kind runs a suspending action with the argument as its
 * continuation.
 */
package app.layout

import flows.SuspendingAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.AdaptedFunctionReference
import vector.ObjectVector

// Bound function reference shared by several call sites; kind selects the target.
class DelegatingLambda(
    arity: Int,
    captured: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : AdaptedFunctionReference(arity, captured, ownerClass, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (receiver as ObjectVector).add(p1 as TrackedItem)
            Unit
        }
        else -> {
            val result = (receiver as SuspendingAction).run(p1 as Continuation<*>)
            // COROUTINE_SUSPENDED is passed through so the caller suspends, and any finished
            // result is replaced by Unit.
            if (result !== COROUTINE_SUSPENDED) Unit else result
        }
    }
}
