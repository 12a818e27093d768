/*
 * Draws the sticky header of a TableItem by passing its header's title, value and detail to
 * TableHeader.
 */
package com.selterex.app.compose.screen.game.matchup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.table.TableHeader

internal class GameMatchupTabTableHeaderContent(private val item: MatchupItem) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * The cast in the first argument smart-casts item, so the next two arguments read item.header
     * without another cast. Any other item type throws ClassCastException.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing has changed
        if ((changed and 0x51) == 0x10 && composer.skipping) composer.skipToGroupEnd()
        else TableHeader(
            (item as TableItem).header.title,
            item.header.value, item.header.detail,
            composer, 0,
        )
    }
}
