/*
 * Runs SelectIcon again with the captured RowScope and selection state on the composer passed to
 * invoke.
 */
package com.selterex.app.compose.screen.schedule.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

private class UpdateSelectIcon(
    private val scope: RowScope,
    private val selected: Boolean,
    private val changed: Int,
): Function2<Composer, Int, Unit> {
    /**
     * The changed flags come from the captured value with bit 0x1 set.
     */
    override fun invoke(p1: Composer, p2: Int) {
        SelectIcon(scope, selected, p1, updateChangedFlags(changed or 0x1))
    }
}
