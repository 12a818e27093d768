/*
 * Holds the state a suspended call to androidx.compose.foundation.gestures.a.a keeps between
 * resumptions. invokeSuspend stores the resumed value, sets the sign bit of stateBits, and calls
 * that function again with this frame as its continuation.
 */
package app.compose.lambda

import continuations.CoroutineFrame
import kotlin.coroutines.Continuation

/** Coroutine continuation for androidx.compose.foundation.gestures.a.a. */
class GestureContinuation(
    continuation: Continuation<Any?>?,
) : CoroutineFrame(continuation) {

    /**
     * Held on the frame so the value is still available when the call resumes.
     */
    var stateRef: kotlin.jvm.internal.h0_2? = null
    var gestureState: AppState? = null
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit leaves the lower bits unchanged.
        stateBits = stateBits or Int.MIN_VALUE
        return androidx.compose.foundation.gestures.a.a(
            null,
            0L,
            this,
        )
    }
}
