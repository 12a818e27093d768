/*
 * Turns state.items into lazy list entries in order: a header row gives a section gap and a sticky
 * header, an empty row one shared item, an injury row the row and a divider, and other row types
 * nothing.
 */
package com.selterex.app.compose.screen.game.injuries

import androidx.compose.foundation.lazy.LazyListScope
import kotlin.jvm.internal.e_2

internal class GameInjuryTabScrollListener(
    @JvmField
    var state: InjuryState) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val state = this.state
        state.items.forEachIndexed { index, row ->
            when (row) {
                is HeaderRow -> {
                    scope.item(null, null, e_2.k(267657820, GameInjuryTabItemContent(index), true))
                    scope.stickyHeader(row.key, null, e_2.k(-795273953, GameInjuryTabStickyHeader(row), true))
                }
                is EmptyRow -> scope.item(null, null, GameInjuryTabSingletons.emptyRowContent)
                is InjuryRowState -> {
                    // For example [header, injury] yields gap, sticky header, row, divider; only
                    // sticky headers and injury rows carry row.key.
                    scope.item(row.key, null, e_2.k(1596714596, GameInjuryTabRowContent(row, state), true))
                    scope.item(null, null, e_2.k(-1351855909, GameInjuryTabDividerContent(state, index), true))
                }
                else -> {}
            }
        }
    }
}
