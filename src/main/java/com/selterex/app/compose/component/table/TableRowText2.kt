/*
 * Makes the same repeated call as the String version, but with an AnnotatedString text, which
 * selects the other TableRowText overload.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.component.table

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function2

internal class TableRowText2(
    private val modifier: Modifier,
    private val text: AnnotatedString,
    private val textAlign: Int,
    private val fontWeight: FontWeight?,
    private val color: Long,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The defaultFlags are handed back untouched, the changed flags get bit 0 and go through
        // updateChangedFlags, and the color stays the raw Long it was captured as.
        TableRowText(
            modifier, text, textAlign, fontWeight, color,
            composer, updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
