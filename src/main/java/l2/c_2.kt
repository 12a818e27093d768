package l2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Velocity
import androidx.core.content.ContextCompat

/** Minified holder of library helpers: listOf(element), ContextCompat.getDrawable. */
object c_2 {
    /** listOf(element). */
    @JvmStatic
    fun <T> O(element: T): List<T> = listOf(element)

    /** ContextCompat.getDrawable(context, id). */
    @JvmStatic
    fun D(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    /** Velocity(x, y). */
    @JvmStatic
    fun p(x: Float, y: Float): Velocity = Velocity(x, y)

    /**
     * tracker.addPointerInputChange(change, offset): a press restarts the tracking; then the change's
     * historical positions and its position (moved by [offset], a packed Offset) are added at their times.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @JvmStatic
    fun t(tracker: gb.f_2, change: PointerInputChange, offset: Long) {
        if (change.pressed && !change.previousPressed) {
            tracker.b.e.fill(null)
            tracker.b.c = 0
            tracker.c.e.fill(null)
            tracker.c.c = 0
            tracker.a = 0L
        }
        val shift = a0.unpackOffset(offset)
        for (point in change.historical) {
            tracker.b.a(point.uptimeMillis, point.position.x + shift.x)
            tracker.c.a(point.uptimeMillis, point.position.y + shift.y)
        }
        tracker.b.a(change.uptimeMillis, change.position.x + shift.x)
        tracker.c.a(change.uptimeMillis, change.position.y + shift.y)
        tracker.a = change.uptimeMillis
    }
}
