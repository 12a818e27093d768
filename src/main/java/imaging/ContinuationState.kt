/*
 * Holds the suspension state for awaitStarted. invokeSuspend records the resumed result, sets the
 * sign bit on label to mark the resume, and re-enters awaitStarted with this object as its
 * continuation.
 */
package imaging

import androidx.lifecycle.r_2
import app.ui.components2.awaitStarted
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.k0_2

internal class ContinuationState(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var ref: k0_2? = null
    var owner: r_2? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return awaitStarted(null, this)
    }
}
