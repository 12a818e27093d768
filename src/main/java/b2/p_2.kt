package b2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path

/** Canvas helpers. */
object p_2 {
    /** canvas.clipRect(rect). */
    @JvmStatic
    fun t(canvas: Canvas, rect: Rect) = canvas.clipRect(rect)
}

/** drawPath(path, paint). */
fun Canvas.s(path: Path, paint: Paint) = drawPath(path, paint)

/** save(). */
fun Canvas.n() = save()

/** restore(). */
fun Canvas.j() = restore()

/** paint.color = the packed colour. */
fun Paint.j(color: Long) {
    this.color = Color(color.toULong())
}
