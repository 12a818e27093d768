/*
 * Fills a lazy list from GamePenaltiesUiState. Period entries become sticky headers drawn by
 * GamePenaltiesPeriodContent, and penalty entries become items drawn by
 * GamePenaltiesPenaltyContent. Each one passes its key and a fixed type string.
 */
package com.selterex.app.compose.screen.game.penalties

import androidx.compose.foundation.lazy.LazyListScope
import com.selterex.app.compose.screen.game.scores.item
import com.selterex.app.compose.screen.game.scores.stickyHeader

internal class GamePenaltiesListBuilder(
    private val state: GamePenaltiesUiState,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        // Entries that are neither PenaltyPeriodItem nor PenaltyItem add nothing to the list.
        for (item in state.items) {
            if (item is PenaltyPeriodItem) {
                val itemKey = item.key
                val content = kotlin.jvm.internal.e_2.k(-2114238971, GamePenaltiesPeriodContent(item), true)
                lazyScope.stickyHeader(itemKey, "period", content)
            } else if (item is PenaltyItem) {
                val itemKey = item.key
                val content = kotlin.jvm.internal.e_2.k(76016543, GamePenaltiesPenaltyContent(item), true)
                lazyScope.item(itemKey, "penalty", content)
            }
        }
    }
}
