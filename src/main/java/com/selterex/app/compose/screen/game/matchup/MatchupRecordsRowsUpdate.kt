/*
 * Re-invokes MatchupRecordsRows with the stored RecordsItem and stored flags, lowest bit set and
 * passed through w_2.X; the incoming Int is unused.
 */
package com.selterex.app.compose.screen.game.matchup

import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2

internal class MatchupRecordsRowsUpdate(
    private val state: RecordsItem,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        MatchupRecordsRows(state, composer, w_2.X(changed or 1))
    }
}
