/*
 * Holds every argument of the general FilterRow call, including the content lambda and the
 * default-argument flags, so that FilterRow can run again on the composer passed to invoke.
 */
package com.selterex.app.compose.screen.schedule.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

private class UpdateFilterRow(
    private val scope: LazyItemScope,
    private val selected: Boolean,
    private val verticalPadding: Float,
    private val onTap: () -> Unit,
    private val content: Function3<RowScope, Composer, Int, Unit>,
    private val changed: Int,
    private val defaultFlags: Int,
): Function2<Composer, Int, Unit> {
    /**
     * p2 is unused. The captured changed value gets its lowest bit set and goes through
     * updateChangedFlags, while defaultFlags passes unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        FilterRow(scope, selected, verticalPadding, onTap, content, p1, updateChangedFlags(changed or 0x1), defaultFlags)
    }
}
