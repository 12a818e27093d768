/*
 * Ties a coroutine block to two lifecycle events. Event a launches the block under lock x and
 * stores its Job in b. Event d cancels that Job and clears b. ON_DESTROY resumes the continuation
 * w.
 */
package androidx.lifecycle

import androidx.lifecycle.Lifecycle.Event
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import launcher.ActionLaunch
import sync.ExecutionLock

class o0_2(
    @JvmField val a: Event,
    @JvmField val b: Ref.ObjectRef<Job?>,
    scope: CoroutineScope,
    @JvmField val d: Event,
    @JvmField val w: CancellableContinuation<Unit>,
    @JvmField val x: ExecutionLock,
    block: suspend CoroutineScope.() -> Unit
) : LifecycleEventObserver {
    @JvmField
    val c: CoroutineScope = scope
    @JvmField
    val y: suspend CoroutineScope.() -> Unit = block

    override fun onStateChanged(source: LifecycleOwner, event: Event) {
        if (event == a) {
            b.element = c.launch(block = ActionLaunch(x, y, null))
            return
        }
        // This check is not an else, so if d is ON_DESTROY, one call both cancels the job and
        // resumes the continuation.
        if (event == d) {
            b.element?.cancel(null)
            b.element = null
        }
        if (event == Event.ON_DESTROY) {
            w.resume(Unit)
        }
    }
}
