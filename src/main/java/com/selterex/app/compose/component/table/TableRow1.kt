/*
 * Holds the arguments of one TableRow call so that invoking it with a Composer calls TableRow
 * again with the same multiLine flag, row content and stored changed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.component.table

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

internal class TableRow1(
    private val multiLine: Boolean,
    private val content: @Composable (RowScope.() -> Unit),
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the stored flags before updateChangedFlags adjusts them for the re-call.
        TableRow(multiLine, content, composer, updateChangedFlags(changedFlags or 1))
    }
}
