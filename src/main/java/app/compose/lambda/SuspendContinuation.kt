/*
 * Holds the state a suspended SuspendCalls.execute call keeps between resumptions. invokeSuspend
 * stores the resumed value, sets the sign bit of stateBits, and calls execute again with null
 * arguments and this frame as its continuation.
 */
package app.compose.lambda

import continuations.CoroutineFrame
import kotlin.coroutines.Continuation

/** Coroutine continuation for [SuspendCalls.execute]. */
class SuspendContinuation(
    continuation: Continuation<Any?>?,
) : CoroutineFrame(continuation) {

    /**
     * Held on the frame so the counter reference is still there when execute resumes.
     */
    var counterRef: kotlin.jvm.internal.k0_2? = null
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        stateBits = stateBits or Int.MIN_VALUE
        return SuspendCalls.execute(
            null,
            null,
            this,
        )
    }
}
