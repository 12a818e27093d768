/*
 * Renders the sticky header of a RecordsItem entry through RecordsHeader, or skips it when the
 * composer allows.
 */
package com.selterex.app.compose.screen.game.matchup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class GameMatchupTabRecordsHeaderContent(private val item: MatchupItem) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * The same RecordsItem also feeds the body row, and the cast throws for any other type.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing has changed
        if ((changed and 0x51) == 0x10 && composer.skipping) composer.skipToGroupEnd()
        else RecordsHeader(item as RecordsItem, composer, 0)
    }
}
