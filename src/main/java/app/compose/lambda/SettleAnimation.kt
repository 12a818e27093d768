/*
 * Settles a scroll position onto an anchor value in bounded steps inside a scroll dispatch scope.
 * On each pass, while the user is not dragging and the anchor is at least maxStep away, it jumps
 * one maxStep toward the anchor and then tweens linearly the rest of the way through
 * SettleFrameStep. Otherwise it dispatches the remaining distance at once. The refs are shared
 * with SettleCancelCheck and FlingController.waitForNextStep, which decide whether another pass
 * runs.
 */
package app.compose.lambda

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Suspend block that moves the animation state toward the target offset step by step,
 * dispatching scroll deltas and re-checking the target between steps.
 */
class SettleAnimation(
    val anchorRef: Ref.FloatRef,
    val animatableRef: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    val stateRef: Ref.ObjectRef<ScrollInputState>,
    val maxStep: Float,
    val controller: FlingController,
    val distanceScale: Float,
    val decay: DecayBehavior,
) : suspend (ScrollDispatchScope) -> Unit {

    /**
     * runningRef starts true so the loop runs at least once, and each pass clears it. Only
     * waitForNextStep or the cancel check, which holds the same ref, can set it again for another
     * pass.
     */
    override suspend fun invoke(animationScope: ScrollDispatchScope) {
        val runningRef = Ref.BooleanRef()
        runningRef.element = true
        while (runningRef.element) {
            runningRef.element = false
            val remaining = anchorRef.element - animatableRef.element.value
            if (!stateRef.element.isDragging && !(abs(remaining) < maxStep)) {
                // For example, with anchor 300, value 0, maxStep 100 and distanceScale 5, the
                // state jumps to 100 and tweens the remaining 200 in round(200/5) = 40 ms. The
                // wait that follows is 50 - 40 = 10 ms, and the tween duration is capped at 100
                // ms.
                val step = sign(remaining) * maxStep
                controller.dispatchScroll(animationScope, step)
                animatableRef.element = animatableRef.element.copy(value = animatableRef.element.value + step)
                var duration = (abs(anchorRef.element - animatableRef.element.value) / distanceScale).roundToInt()
                if (duration > 100) {
                    duration = 100
                }
                val animationState = animatableRef.element
                val target = anchorRef.element
                val cancelCheck = SettleCancelCheck(controller, stateRef, anchorRef, decay, runningRef, 0)
                // Last value handed to the scroll dispatch, starting at the current position
                val lastValue = Ref.FloatRef()
                lastValue.element = animationState.value
                animationState.animateTo(
                    target,
                    tween(durationMillis = duration, easing = LinearEasing),
                    true,
                    SettleFrameStep(lastValue, controller, animationScope, cancelCheck, 0),
                )
                // The wait runs only when the cancel check has not already asked for another pass.
                if (!runningRef.element) {
                    runningRef.element = FlingController.waitForNextStep(
                        controller,
                        stateRef,
                        anchorRef,
                        decay,
                        animatableRef,
                        50L - duration,
                    )
                }
            } else {
                // Near the anchor or while dragging, the whole remaining distance is dispatched at
                // once, and the next wait uses the full 50 ms.
                controller.dispatchScroll(animationScope, remaining)
                runningRef.element = FlingController.waitForNextStep(
                    controller,
                    stateRef,
                    anchorRef,
                    decay,
                    animatableRef,
                    50L,
                )
            }
        }
    }
}
