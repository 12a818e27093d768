package d2

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope

typealias d_2 = DrawScope

/** drawContext. */
fun DrawScope.r0(): DrawContext = drawContext

/** The context's canvas. */
fun DrawContext.D(): Canvas = canvas
