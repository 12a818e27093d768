/*
 * Captures a TableRowBox call's tighterPadding flag, content and changed flags, and makes that
 * exact call again whenever the object is invoked with a Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.component.table

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

internal class TableRowBox1(
    private val tighterPadding: Boolean,
    private val content: @Composable (RowScope.() -> Unit),
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The repeated call always has bit 0 of its flags set.
        TableRowBox(tighterPadding, content, composer, updateChangedFlags(changedFlags or 1))
    }
}
