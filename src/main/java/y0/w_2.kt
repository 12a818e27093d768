/*
 * Exposes foundation's AnchoredDraggableState through the short names that placement code calls.
 * Anchors come wrapped fresh on each call, the target value comes as a read-only State, and the
 * offset comes through requireOffset, which throws while the offset is not yet set.
 */
package y0

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.State

/**
 * Material's draggable-anchors node as its placement reads it: [G] the anchored-draggable state, [I] the
 * drag orientation.
 */
class w_2(
    @JvmField val G: Anchored,
    @JvmField val I: Orientation,
) {
    /** An anchored-draggable state: [h] (function) its anchors, [h] (property) its target value, [r] its offset. */
    @OptIn(ExperimentalFoundationApi::class)
    class Anchored(private val state: AnchoredDraggableState<Any?>) {
        fun h(): Anchors = Anchors(state.anchors)

        /**
         * Reads targetValue on every access, so this wrapper caches nothing.
         */
        val h: State<Any?> = object : State<Any?> {
            override val value: Any? get() = state.targetValue
        }

        /** requireOffset(). */
        fun r(): Float = state.requireOffset()
    }

    /** Draggable anchors: [d] the position of a value. */
    @OptIn(ExperimentalFoundationApi::class)
    class Anchors(private val anchors: DraggableAnchors<Any?>) {
        /**
         * Positions come from the wrapped anchors as they were when h() was called.
         */
        fun d(value: Any?): Float = anchors.positionOf(value)
    }
}
