/*
 * Keeps the most recent suspended caller in a shared atomic slot, and registers itself as a
 * coroutine context element under ExclusiveJobKey.
 */
package app.feedback

import app.channel.ConnectivityListener
import app.layout.LambdaDispatcher
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

class ExclusiveJobElement(private val jobRef: AtomicReference<CancellableContinuation<Nothing>?>, private val sink: ConnectivityListener) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = ExclusiveJobKey

    // Cancels the previously waiting call, hands the block to the sink and suspends until cancelled.
    suspend fun runLatest(block: Function2<Any?, Any?, Any?>): Nothing {
        suspendCancellableCoroutine<Nothing> {
            it.invokeOnCancellation(LambdaDispatcher(this@ExclusiveJobElement.sink, 6))
            // The atomic swap means exactly one call replaces and cancels each earlier
            // continuation; on the first call the slot is null, so nothing is cancelled.
            jobRef.getAndSet(it)?.cancel(null)
            this@ExclusiveJobElement.sink.post(block)
        }
    }
}
