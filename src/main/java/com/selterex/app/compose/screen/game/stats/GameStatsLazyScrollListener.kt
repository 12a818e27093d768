/*
 * Builds the game stats lazy list from state.items, and each item type becomes one or more list
 * entries. The linescore becomes a single entry keyed "linescore". A section header becomes a
 * divider entry followed by a sticky header keyed by item.key. A stat row becomes a keyed row
 * entry followed by an unkeyed entry that chooses a separator or spacing from the next item. Items
 * of any other type add nothing. The private classes below each hold one item and draw it when the
 * list composes that entry.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selterex.app.compose.component.table.TablePlaceholder
import com.selterex.app.compose.component.table.TableSectionHeader
import com.selterex.app.compose.component.table.TableStatRow

internal class GameStatsLazyScrollListener(
    private val state: GameStatsState
) : Function1<LazyListScope, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(p1: LazyListScope) {
        // The index is kept so that the entry after a stat row can look up the item that follows
        // it in the same list.
        state.items.forEachIndexed { index, item ->
            when (item) {
                is LinescoreItem -> p1.item(
                    key = "linescore",
                    content = composableLambdaInstance(1748615582, true, LinescoreItemContent(item))
                )
                is SectionHeaderItem -> {
                    // The divider entry has no key, and every section uses the same
                    // GameStatsTabLambda1 object for it.
                    p1.item(content = GameStatsTabLambda1)
                    p1.stickyHeader(
                        key = item.key,
                        content = composableLambdaInstance(-1413126262, true, SectionHeaderContent(item))
                    )
                }
                is StatRowItem -> {
                    p1.item(
                        key = item.key,
                        content = composableLambdaInstance(-924707418, true, StatRowContent(item))
                    )
                    // This entry receives the whole state and this row's index rather than the
                    // next item, so the choice is made when the entry is composed.
                    p1.item(
                        content = composableLambdaInstance(-886317283, true, StatRowSeparatorContent(state, index))
                    )
                }
                else -> Unit
            }
        }
    }
}

private class LinescoreItemContent(
    private val item: LinescoreItem
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            GameLinescore(item, p2, 0)
        }
    }
}

private class SectionHeaderContent(
    private val item: SectionHeaderItem
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            TableSectionHeader(item.title, item.labelWidth, item.columns, p2, 0)
        }
    }
}

private class StatRowContent(
    private val item: StatRowItem
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            TableStatRow(item.label, item.values, item.labelWidth, false, item.highlighted, p2, 3072)
        }
    }
}

private class StatRowSeparatorContent(
    private val state: GameStatsState,
    private val index: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // A following row gets a separator; a following section header or the list end gets spacing.
            val next = state.items.getOrNull(index + 1)
            // Example: for items [header, row A, row B], the next item after row A is row B, so
            // TablePlaceholder is drawn; after row B, getOrNull returns null, so the 6 dp spacer
            // is drawn.
            if (next != null && next !is SectionHeaderItem) {
                p2.startReplaceableGroup(357500600)
                TablePlaceholder(p2, 0)
                p2.endReplaceableGroup()
            } else {
                p2.startReplaceableGroup(357500498)
                Spacer(Modifier.height(6.dp), p2, 6)
                p2.endReplaceableGroup()
            }
        }
    }
}
