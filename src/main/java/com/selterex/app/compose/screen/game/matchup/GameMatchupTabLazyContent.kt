/*
 * Turns the entries of a ListState into lazy list content: each entry type maps to a fixed run of
 * items and sticky headers, each drawn by one of the GameMatchupTab content wrappers or by a
 * shared spacer or divider. Keyed entries give their key to their main item, while spacers and
 * dividers get null keys, which a lazy list replaces with position-based keys. Divider wrappers
 * receive the state and the entry's index so they can inspect the following entry when they
 * compose.
 */
package com.selterex.app.compose.screen.game.matchup

import androidx.compose.foundation.lazy.LazyListScope
import kotlin.collections.r_2
import kotlin.jvm.internal.e_2

internal class GameMatchupTabLazyContent(private val state: ListState) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The index is the position in state.items, not in the lazy list. This keeps it right for
        // the divider wrappers even though one entry adds several items. The cast throws for an
        // entry that is not a MatchupItem.
        state.items.forEachIndexed { index, entry ->
            when (val item = entry as MatchupItem) {
                is MatchupInfoState -> scope.item(
                    key = item.key, contentType = null,
                    content = e_2.k(1417798668, GameMatchupTabInfoContent(item), true),
                )
                is OddsHeaderItem -> {
                    // Shared contents such as listGap are passed as they are rather than through
                    // e_2.k, since they take no data from the entry.
                    scope.item(key = null, contentType = null, content = listGap)
                    // A lazy list rejects a key used twice, so this fixed key allows at most one
                    // OddsHeaderItem per list. The same holds for records-header below.
                    scope.stickyHeader(
                        key = "odds-header", contentType = null,
                        content = oddsHeaderSticky,
                    )
                }
                is MatchupOddsState -> {
                    scope.item(
                        key = item.key, contentType = null,
                        content = e_2.k(-1051659244, GameMatchupTabOddsContent(item), true),
                    )
                    // Every odds entry is followed by a divider, including the last one. The
                    // wrapper picks the flag it gives TableDivider from the next entry.
                    scope.item(
                        key = null, contentType = null,
                        content = e_2.k(-1910822389, GameMatchupTabOddsDividerContent(state, index), true),
                    )
                }
                is RecordsItem -> {
                    scope.item(key = null, contentType = null, content = listSpacer)
                    scope.stickyHeader(
                        key = "records-header", contentType = null,
                        content = e_2.k(493011766, GameMatchupTabRecordsHeaderContent(item), true),
                    )
                    scope.item(
                        key = item.key, contentType = null,
                        content = e_2.k(510931370, GameMatchupTabRecordsContent(item), true),
                    )
                }
                is SubHeaderItem -> {
                    scope.item(key = null, contentType = null, content = topSpacer)
                    scope.stickyHeader(
                        key = item.key, contentType = null,
                        content = e_2.k(-1380201771, GameMatchupTabSubHeaderContent(item), true),
                    )
                }
                is LeaderItem -> {
                    scope.item(
                        key = item.key, contentType = null,
                        content = e_2.k(1918634737, GameMatchupTabLeaderContent(item), true),
                    )
                    // Every leader entry is followed by a divider in the same way as odds entries.
                    scope.item(
                        key = null, contentType = null,
                        content = e_2.k(1059471592, GameMatchupTabLeaderDividerContent(state, index), true),
                    )
                }
                is TableItem -> {
                    scope.item(key = null, contentType = null, content = tableTopSpacer)
                    // The sticky header takes the header's own key, while the rows below use their
                    // row keys. All of these keys must differ from each other and from every other
                    // key in the list.
                    scope.stickyHeader(
                        key = item.header.key, contentType = null,
                        content = e_2.k(-831661549, GameMatchupTabTableHeaderContent(item), true),
                    )
                    // Example: a table with three rows emits top spacer, sticky header, row,
                    // divider, row, divider, row, bottom spacer. This is because the check below
                    // holds only for rIndex 0 and 1.
                    item.rows.forEachIndexed { rIndex, inner ->
                        val row = inner as TableRow
                        scope.item(key = row.key, contentType = null,
                            content = e_2.k(-1191996453, GameMatchupTabTableRowContent(row, item), true),
                        )
                        if (rIndex < item.rows.lastIndex) {
                            scope.item(
                                key = null, contentType = null,
                                content = singleLineDivider,
                            )
                        }
                    }
                    scope.item(key = null, contentType = null, content = tableBottomSpacer)
                }
            }
        }
        // Bottom spacer only if the list does not end with a table
        if (r_2.r1(state.items) !is TableItem) {
            scope.item(
                key = null, contentType = null,
                content = bottomSpacer,
            )
        }
    }
}
