/*
 * Bridges Compose layout and suspending callers. measure stores each pass's constraints, and
 * awaitConstraints suspends while either maximum is zero, starting from the fixed 0 by 0 value. It
 * waits until updateConstraints resumes every waiter. The pending list is the state shared between
 * the two sides.
 */
package app.render

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.geometry.Dimension
import app.geometry.Size
import app.geometry.SizeProvider
import app.util3.requirePositive
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ConstraintMeasurer : SizeProvider, LayoutModifier {
    private var constraints = Constraints.fixed(0, 0)
    private var pending = ArrayList<CancellableContinuation<Unit>>()

    override suspend fun awaitConstraints(): Size {
        // Wait for a measure pass that supplies non-zero constraints.
        if (constraints.isZero) {
            var continuation: CancellableContinuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> {
                    continuation = it
                    pending.add(it)
                }
            } finally {
                // Removing in finally drops a cancelled waiter from the list. After a normal
                // resume the list was already replaced, so this removes nothing.
                pending.remove(continuation)
            }
        }
        val maxWidth = constraints.maxWidth
        // An unbounded side becomes Unspecified: maxWidth 1080 with maxHeight Infinity gives
        // Size(Dimension(1080), Dimension.Unspecified).
        val width = if (maxWidth == Constraints.Infinity) Dimension.Unspecified else {
            requirePositive(maxWidth)
            Dimension(maxWidth)
        }
        val maxHeight = constraints.maxHeight
        val height = if (maxHeight == Constraints.Infinity) Dimension.Unspecified else {
            requirePositive(maxHeight)
            Dimension(maxHeight)
        }
        return Size(width, height)
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        updateConstraints(constraints)
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }

    fun updateConstraints(value: Constraints) {
        constraints = value
        // Wake up everyone waiting for usable constraints.
        if (!value.isZero && pending.isNotEmpty()) {
            // Swapping in a fresh list before resuming means removals made by resumed callers
            // touch the new list, not the one being iterated.
            val pendingBackup = pending
            pending = ArrayList()
            for (it in pendingBackup) {
                it.resume(Unit)
            }
        }
    }
}
