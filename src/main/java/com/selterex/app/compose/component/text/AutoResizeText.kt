/*
 * Shrinks a text's font size step by step until its layout no longer overflows its height, and
 * hides the text until then. The first layout uses the initial size. onTextLayout lowers the size
 * state when a result overflows, which triggers another layout. When a layout fits, it sets the
 * ready flag that the draw modifier checks before drawing anything.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.component.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.selterex.app.compose.component.orDefault
import com.selterex.app.compose.component.restartable
import com.selterex.app.compose.component.table.textAlignOf
import com.selterex.app.compose.theme.ThemeLocals

/**
 * A text that shrinks to fit, in the compiled form its restart lambda calls (the arguments as
 * packed values: text align, font size (TextUnit), colour). As AutoResizeTextLayoutContent and
 * AutoResizeTextDrawContent do (their Compose internals are in no file): while the laid-out text
 * overflows its height, the size shrinks by 5% and the text is laid out again; nothing is drawn until
 * it fits. Defaults: centred, 14sp, normal weight, the primary text colour, one line.
 */
fun AutoResizeText(
    modifier: Modifier?,
    text: AnnotatedString,
    textAlign: Int,
    fontSize: Long,
    fontWeight: FontWeight?,
    color: Long,
    maxLines: Int,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) = `$composer`.restartable(
    -1481474853,
    AutoResizeTextContent(modifier.orDefault(`$default`, 1), text, textAlign, fontSize, fontWeight ?: FontWeight.Normal, color, maxLines, `$changed`, `$default`),
) {
    // Default bit 8 gives 14sp; otherwise fontSize is the TextUnit's packed value.
    val initialSize = if (`$default` and 8 != 0) 14.sp else TextUnit(fontSize)
    // Both states are keyed on the text and the initial size, so a new text or size starts again
    // from the full size and hides the text until it fits.
    val textSize = remember(text, initialSize) { mutableStateOf(initialSize) }
    val readyToDraw = remember(text, initialSize) { mutableStateOf(false) }
    // Each overflowing layout multiplies the size by 0.95: 14sp, then 13.3sp, then 12.635sp and so
    // on. Once a layout fits, readyToDraw becomes true and later layouts no longer shrink the
    // text, even if they overflow. Default bits here: 4 centres the text, 16 gives normal weight,
    // 32 the primary colour, 64 one line.
    Text(
        text,
        modifier.orDefault(`$default`, 1).drawWithContent { if (readyToDraw.value) drawContent() },
        color = if (`$default` and 32 != 0) ThemeLocals.colors.current.text.primary else Color(color.toULong()),
        fontSize = textSize.value,
        fontWeight = if (`$default` and 16 != 0) FontWeight.Normal else fontWeight,
        textAlign = if (`$default` and 4 != 0) TextAlign.Center else textAlignOf(textAlign, TextAlign.Center),
        maxLines = if (`$default` and 64 != 0) 1 else maxLines,
        softWrap = true,
        onTextLayout = { result ->
            if (!readyToDraw.value && result.didOverflowHeight) textSize.value = textSize.value * 0.95f
            else readyToDraw.value = true
        },
    )
}
