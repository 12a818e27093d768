/*
 * Draws the divider that follows each odds entry. It passes TableDivider whether r_2.l1 gives a
 * MatchupOddsState for index + 1 and state.items.
 */
package com.selterex.app.compose.screen.game.matchup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.table.TableDivider
import kotlin.collections.r_2

internal class GameMatchupTabOddsDividerContent(
    private val state: ListState,
    private val index: Int,
) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * state.items is read at compose time, not when this wrapper was built, so the flag follows
     * the list the state holds then.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing has changed
        if ((changed and 0x51) == 0x10 && composer.skipping) composer.skipToGroupEnd()
        else TableDivider(
            r_2.l1(index + 1, state.items) is MatchupOddsState,
            composer, 0,
        )
    }
}
