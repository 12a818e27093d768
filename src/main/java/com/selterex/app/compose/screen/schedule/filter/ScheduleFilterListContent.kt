/*
 * Fills a lazy list from state.items in order. Headers become sticky headers, row and team items
 * become keyed items, and a shared divider item follows a row whenever the next entry is not a
 * header. Each item's content lambda checks the composer's changed flags and skips when it can.
 * Otherwise it calls FilterHeader, FilterRow or FilterTeamRow. The counter i tracks the position
 * so that the next entry can be peeked.
 */
package com.selterex.app.compose.screen.schedule.filter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@OptIn(ExperimentalFoundationApi::class)
private class ScheduleFilterListContent(
    private val state: ScheduleFilterListState,
): Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val listScope = p1
        var i = 0
        for (item in state.items) {
            when (item) {
                is ScheduleFilterHeader -> {
                    // Sticky headers get no key, so their identity in the list follows their
                    // position.
                    listScope.stickyHeader(content = composableLambdaInstance(292255210, true) { scope: LazyItemScope, composer: Composer, cache: Int ->
                        if (cache and 0x51 == 0x10 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else FilterHeader(item, composer, 0)
                    })
                }
                is ScheduleFilterRowItem -> {
                    // item.key ties a row's state to its entry when items are added or removed;
                    // duplicate keys make the lazy list throw.
                    listScope.item(key = item.key, content = composableLambdaInstance(1363438864, true) { scope: LazyItemScope, composer: Composer, cache: Int ->
                        val flags = when {
                            // Scope bits already supplied by the caller are kept as they are;
                            // otherwise the composer is asked whether the item scope changed.
                            cache and 0xe != 0 -> 0
                            composer.changed(scope) -> 0x4
                            else -> 0x2
                        } or cache
                        if (flags and 0x5b == 0x12 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else FilterRow(scope, item, composer, flags and 0xe)
                    })
                }
                is ScheduleFilterTeamItem -> {
                    // Team items also pass state.showingImages, read when the row composes.
                    listScope.item(key = item.key, content = composableLambdaInstance(1595107375, true) { scope: LazyItemScope, composer: Composer, cache: Int ->
                        val flags = when {
                            cache and 0xe != 0 -> 0
                            composer.changed(scope) -> 0x4
                            else -> 0x2
                        } or cache
                        if (flags and 0x5b == 0x12 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else FilterTeamRow(scope, item, state.showingImages, composer, flags and 0xe)
                    })
                }
            }
            // Rows get a divider unless the next entry starts a new section
            val createDivider = when (item) {
                is ScheduleFilterRowItem, is ScheduleFilterTeamItem -> true
                else -> false
            }
            // Example: items [Header, Row, Row, Header, Team] give a divider after the first Row
            // and after the Team, where getOrNull returns null. The second Row gets none.
            val showDivider = (state.items.getOrNull(i + 1) is ScheduleFilterHeader).not() && createDivider
            if (showDivider) {
                // Divider items are keyless and all share one lambda from
                // ScheduleFilterSingletons.
                listScope.item(content = ScheduleFilterSingletons.divider)
            }
            // i must advance on every pass, headers included, to stay in step with the loop.
            i++
        }
    }
}
