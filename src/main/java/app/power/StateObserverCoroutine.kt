/*
 * Reacts to each incoming state by its ordinal: 0 cancels the shared scope, 4 may switch flowState
 * on and start the timeout, and all others are ignored. lastUpdate holds the clock reading from
 * the latest ordinal-4 pass, which lets later passes be skipped.
 */
package app.power

import android.content.Context
import app.feedback.FilterTeamEntry
import app.feedback.LazyHolder
import app.state.AdLoadFlowState
import app.functions2.w1_2
import app.functions2.y1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

class StateObserverCoroutine(
    private val repository: LazyHolder,
    private val clock: y1_2,
    private val lastUpdate: Ref.LongRef,
    private val flowState: MutableStateFlow<Boolean>,
    private val context: Context,
    private val provider: FilterTeamEntry,
    private val timer: TimeoutController,
    private val options: TimeoutOptions,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke(state: w1_2) {
        when (state.ordinal) {
            0 -> {
                scope.cancel()
                return
            }
            4 -> {
                // This skips the repository check when the clock has not passed the last recorded
                // reading and the flow is already on; for example, clock 100, lastUpdate 100 and a
                // true flag return early.
                if (clock.a_4 <= lastUpdate.element && flowState.value) {
                    lastUpdate.element = clock.a_4
                    return
                }
                val m = provider.a() as AdLoadFlowState
                val shouldUpdate = repository.b(context, m) as Boolean
                // The timeout starts only on a false-to-true change, so a flag that is already
                // true never restarts it.
                if (!flowState.value && shouldUpdate) {
                    flowState.emit(true)
                    timer.startTimeout(options.initialTimeout)
                }
                lastUpdate.element = clock.a_4
            }
            else -> return
        }
    }
}
