/*
 * Re-invokes PenaltyPeriodRow with the stored item and stored flags, lowest bit set and passed
 * through w_2.X; the incoming Int is unused.
 */
package com.selterex.app.compose.screen.game.penalties

import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2

internal class PenaltyPeriodRowUpdate(
    private val state: PenaltyPeriodItem,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        PenaltyPeriodRow(state, composer, w_2.X(changed or 1))
    }
}
