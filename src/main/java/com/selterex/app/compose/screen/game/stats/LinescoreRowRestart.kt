/*
 * Keeps the cells, the label width and the flags of a LinescoreRow call so the composer can repeat
 * it, passing the saved flags ORed with 1 through updateChangedFlags.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp

internal class LinescoreRowRestart(
    private val items: List<LinescoreCell>,
    private val labelWidth: Dp,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        LinescoreRow(items, labelWidth, p1, updateChangedFlags(changed or 1))
    }
}
