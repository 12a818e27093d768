/*
 * Fills a lazy column from the state's rows, adding one composable item per row and the shared
 * divider item after each row except the last, so n rows give 2n − 1 items.
 */
package com.selterex.app.compose.screen.team.roster

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.e_2

// List content of TeamRosterTab: one item per roster row, with a divider between rows.
internal class TeamRosterTabKtTeamRosterTab41(
    private val state: RosterUiState,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        state.rows.forEachIndexed { i, row ->
            LazyColumn.item(content = e_2.k(69960562, { _: LazyItemScope, composer: Composer, intValue: Int ->
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each row item draws through RosterRow with the state's showHeadshots flag
                    // and changed flags of 0.
                    RosterScreenKt.RosterRow(row, state.showHeadshots, composer, 0)
                }
            }, true))

            // With three rows, indices 0 and 1 get a divider and index 2 does not; an empty list
            // adds no items.
            if (i != state.rows.lastIndex) {
                LazyColumn.item(content = ComposableSingletonsTeamRosterTab.dividerItem)
            }
        }
    }

}
