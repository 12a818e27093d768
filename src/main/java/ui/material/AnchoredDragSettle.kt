package ui.material

import app.store.q_2
import app.functions2.f1_2
import kotlin.jvm.internal.Ref
import w.c_2
import x0.s0_2
import ui.material.i_2

/**
 * Drag block that animates [state] from its current offset to the position of the latest target
 * anchor, starting at [velocity]. Nothing is animated when the target has no position.
 */
internal fun AnchoredDragSettle(
    state: q_2,
    velocity: Float,
): suspend i_2.(MapDraggableAnchors<Any?>, Any?) -> Unit = { anchors, latestTarget ->
    val targetValue = anchors.positionOf(latestTarget)
    if (!targetValue.isNaN()) {
        // Starting offset; a missing offset starts from 0. Shared with the animation callback.
        val previous = Ref.FloatRef()
        // A NaN offset starts the animation from 0 instead, so the start value is never NaN.
        previous.element = if ((state.j as f1_2).k().isNaN()) 0f else (state.j as f1_2).k()
        // Reached only when the target has a position; otherwise the offset is left untouched.
        c_2.c(
            previous.element,
            targetValue,
            velocity,
            state.c as w.i_2,
            s0_2(3, this, previous)
        )
    }
}
