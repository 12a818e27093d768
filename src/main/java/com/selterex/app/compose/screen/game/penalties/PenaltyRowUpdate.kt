/*
 * Re-invokes PenaltyRow with the stored item and modifier. The stored changed flags have their
 * lowest bit set and go through w_2.X. The stored defaultFlags are passed on unchanged.
 */
package com.selterex.app.compose.screen.game.penalties

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.w_2

internal class PenaltyRowUpdate(
    private val state: PenaltyItem,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        PenaltyRow(state, modifier, composer, w_2.X(changed or 1), defaultFlags)
    }
}
