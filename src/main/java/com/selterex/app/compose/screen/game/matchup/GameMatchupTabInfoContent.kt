/*
 * Renders one MatchupInfoState entry of the matchup list through MatchupInfo, or skips it when the
 * composer allows.
 */
package com.selterex.app.compose.screen.game.matchup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class GameMatchupTabInfoContent(private val item: MatchupItem) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * The cast throws ClassCastException unless the item is a MatchupInfoState.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing has changed
        if ((changed and 0x51) == 0x10 && composer.skipping) composer.skipToGroupEnd()
        else MatchupInfo(item as MatchupInfoState, composer, 0)
    }
}
