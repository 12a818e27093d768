/*
 * Draws one row of a TableItem by passing the row's start, middle, end and suffix to TableRowItem,
 * together with the summary of the whole table.
 */
package com.selterex.app.compose.screen.game.matchup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.table.TableRowItem

/**
 * item must be the TableItem whose rows contain row, which is how GameMatchupTabLazyContent builds
 * it. The cast throws for any other type.
 */
internal class GameMatchupTabTableRowContent(
    private val row: TableRow,
    private val item: MatchupItem
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing has changed
        if ((changed and 0x51) == 0x10 && composer.skipping) composer.skipToGroupEnd()
        else TableRowItem(
            row.start, row.middle, row.end,
            (item as TableItem).summary, row.suffix, composer, 0,
        )
    }
}
