/*
 * Draws one pager page: it looks up the tab at the page index in the held state and shows its
 * table in a ScrollableTable whose tab taps scroll the held pager.
 */
package com.selterex.app.compose.screen.standings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.stats.ScrollableTable
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionNaming")
@OptIn(ExperimentalFoundationApi::class)
internal class StandingsScreenRowContentLambda(
    private val state: StandingsUiState,
    private val onRowTap: (Int) -> Unit,
    private val dirty: Int,
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : (Int, Composer, Int) -> Unit {
    override fun invoke(
        index: Int,
        composer: Composer,
        flags2: Int
    ) {
        var flags = flags2
        if ((flags and 14) == 0) {
            // When the caller gave no change info for index, composer.changed sets 4 if the index
            // differs from last time, else 2.
            flags = flags or if (composer.changed(index)) 4 else 2
        }
        if ((flags and 91) != 18 || !composer.skipping) {
            // An index past the end, or a tab without a table, draws nothing; for example, index 3
            // with three tabs.
            val tab = state.tabs.getOrNull(index)
            tab?.table?.let {
                ScrollableTable(it,
                    onTabTap = StandingsScreenPagerTapLambda(pagerState, scope),
                    onRowTap = onRowTap,
                    composer = composer,
                    changed = dirty shl 12 and 0x70000
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
