/*
 * Moves a receiver's work onto a coroutine. The member goAsync keeps the broadcast pending, and
 * finish runs in finally, so the broadcast is released whether the block returns, throws or is
 * cancelled.
 */
package broadcast

import android.content.BroadcastReceiver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs [block] in a new scope on [coroutineContext] and keeps the broadcast alive until it ends.
 */
fun BroadcastReceiver.goAsync(
    coroutineContext: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
) {
    val scope = CoroutineScope(SupervisorJob() + coroutineContext)
    val pendingResult = goAsync()
    scope.launch {
        try {
            block()
        } finally {
            pendingResult.finish()
        }
    }
}
