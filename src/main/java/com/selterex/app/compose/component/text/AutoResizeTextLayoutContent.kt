/*
 * Decides after each text layout whether the text fits. While the readyToDraw flag is false and
 * the layout reports overflow, it writes a reduced size into textSize. Otherwise it sets the flag,
 * which is the kind AutoResizeTextDrawContent checks before drawing.
 */
package com.selterex.app.compose.component.text

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import com.google.android.play.core.appupdate.b_2
import kotlin.jvm.internal.Lambda
import t0.j_2

internal class AutoResizeTextLayoutContent(
    private val `$readyToDraw`: MutableState<Boolean>,
    private val `$textSize`: MutableState<j_2>,
) : Lambda<Unit>(1), (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        val shouldDraw = `$readyToDraw`.value
        // Overflow means the low 32 bits of c, read as an Int, are below b.e.
        val didTextOverflow = textLayoutResult.c
            .and(4294967295L)
            .toInt() < textLayoutResult.b.e
        if (!shouldDraw && didTextOverflow) {
            // Shrink the text by 5% and lay it out again.
            val currentTextSize = `$textSize`.value.a
            if (b_2.o0(currentTextSize)) {
                throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
            }
            // For example, a value of 20 from j_2.c becomes 19, then 18.05 on the next overflowing
            // layout. Bits 32 to 39 of the old size are passed to b_2.w0 unchanged.
            `$textSize`.value = j_2(b_2.w0(currentTextSize.and(1095216660480L), (j_2.c(currentTextSize) * 0.95).toFloat()))
        } else {
            // Once the flag is set, shrinking stops for good, since the first branch needs it
            // false.
            `$readyToDraw`.value = true
        }
    }
}
