/*
 * Fills a lazy list with the stats table, taking sections in state order. Each section adds a
 * table header item, then a sticky header keyed by the section header's key, then one item per row
 * with dividers between rows.
 */
package com.selterex.app.compose.screen.team.stats

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import com.selterex.app.compose.component.table.TableComponents
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

internal class TeamStatsTabItems(
    private val state: TeamStatsTabState
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(p1: LazyListScope) {
        // Only the first section, at index 0, passes hasTitle as false to the table header, and
        // every later section passes true.
        state.sections.forEachIndexed { sectionIndex, section ->
            val hasTitle = sectionIndex != 0

            // Header
            p1.item {
                TableComponents.Header(0, 1, currentComposer, null, hasTitle)
            }

            // Sticky header
            p1.stickyHeader(key = section.header.key) {
                // The header and the rows both use the section's own hasOpponentStats, so each
                // section can show or hide opponent columns on its own.
                TeamStatsHeader(section.header, section.hasOpponentStats, currentComposer, 0)
            }

            // Rows & dividers
            section.rows.forEachIndexed { rowIndex, row ->
                p1.item {
                    TeamStatsRow(row, section.hasOpponentStats, section.multiline, currentComposer, 0)
                }

                // Three rows produce dividers after rows 0 and 1 only. One row gives no divider,
                // and an empty section adds only its two headers.
                if (rowIndex < section.rows.lastIndex) {
                    p1.item {
                        TableComponents.Divider(currentComposer, 0)
                    }
                }
            }
        }
    }
}
