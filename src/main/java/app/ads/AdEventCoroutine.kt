/*
 * Extension on GameViewModel that moves the selection to a new value. It resets or clears pending
 * state, and retargets the animation only when the value changes. It then updates the offset and
 * starts runMotion on the given scope only while motion is active, then suspends in awaitSettle
 * before finish.
 */
package app.ads

import app.game.GameViewModel
import app.game.SelectionAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun GameViewModel.updateSelection(
    scope: CoroutineScope,
    animationState: SelectionAnimation,
    newValue: Any?,
    currentValue: Any?,
    targetValue: Float
) {
    if (newValue != currentValue) {
        resetPending()
    } else {
        pendingState = null
        // An unchanged value that already equals the state value returns here, skipping the offset
        // update, the motion and finish.
        if (stateFlow.value == newValue) {
            return
        }
    }

    if (newValue != currentValue) {
        animationState.updateTarget(newValue)
        animationState.setPlayTime(0L)
        targetState.value = newValue
        animationState.setFraction(targetValue)
    }

    updateOffset(targetValue)

    when {
        motionState.isActive() -> scope.launch {
            runMotion()
        }

        else -> lastTimestamp = Long.MIN_VALUE
    }

    awaitSettle()
    finish()
}
