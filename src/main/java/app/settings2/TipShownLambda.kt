/*
 * Tracks which tips have been shown through a repository of tip state. Index 0 records the given
 * tip as shown, and any other index reports whether the tip is still unshown. Both branches load
 * the current state. Only the recording branch writes, doing so on the repository's dispatcher and
 * only when the tip is new.
 */
package app.settings2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal class TipShownLambda(
    private val tipRepository: TipStateRepository,
    private val tip: TipAction,
    completion: Continuation<*>?,
    private val delegateIndex: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        // Any index other than 0 creates a branch-1 instance.
        return when (delegateIndex) {
            0 -> TipShownLambda(tipRepository, tip, completion, 0)
            else -> TipShownLambda(tipRepository, tip, completion, 1)
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Both arms run the same steps; the branch is chosen later inside invokeSuspend from the
        // copied index.
        return when (delegateIndex) {
            0 -> (create(scope, completion) as TipShownLambda).invokeSuspend(Result.success(Unit))
            else -> (create(scope, completion) as TipShownLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (delegateIndex) {
            0 -> {
                val state = tipRepository.loadState()
                val shownTips = state.actions
                // If the set already holds as many tips as TipAction has entries, every tip is taken as
                // shown and nothing is stored.
                if (shownTips.size == TipAction.entries.size) return Unit
                // A tip already in the set is a duplicate, so the state is left unwritten.
                if (!shownTips.contains(tip)) {
                    // The loaded set is copied before adding, so the set that was read is not
                    // changed.
                    val newTips = shownTips.toMutableSet()
                    newTips.add(tip)
                    // The update goes through copy, so other fields of the state are kept. Only
                    // actions is replaced.
                    val newState = state.copy(actions = newTips)
                    withContext(tipRepository.dispatcher) {
                        tipRepository.storeState(newState)
                    }
                }
                return Unit
            }
            else -> {
                val state = tipRepository.loadState()
                // True means the tip is not yet in actions, that is, it has not been shown.
                return !state.actions.contains(tip)
            }
        }
    }
}
