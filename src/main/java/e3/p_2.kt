package e3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.style.TextDecoration

/** MultiParagraph's paint functions. */
object p_2 {
    /** multiParagraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle). */
    @JvmStatic
    fun j(
        multiParagraph: MultiParagraph, canvas: Canvas, brush: Brush, alpha: Float,
        shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?,
    ) = multiParagraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)

    /** multiParagraph.paint(canvas, color, shadow, decoration, drawStyle); the color packed. */
    @JvmStatic
    fun i(
        multiParagraph: MultiParagraph, canvas: Canvas, color: Long,
        shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?,
    ) = multiParagraph.paint(canvas, Color(color.toULong()), shadow, decoration, drawStyle)
}
