/*
 * Repeats the String-text TableRowText call: the modifier, text, textAlign, fontWeight, the color
 * as a Long and both flag words are captured, and invoking the object makes the call again on the
 * given Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.component.table

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function2

internal class TableRowText1(
    private val modifier: Modifier,
    private val text: String,
    private val textAlign: Int,
    private val fontWeight: FontWeight?,
    private val color: Long,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the changed flags gain bit 0, while defaultFlags go through as captured.
        TableRowText(
            modifier, text, textAlign, fontWeight, color,
            composer, updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
