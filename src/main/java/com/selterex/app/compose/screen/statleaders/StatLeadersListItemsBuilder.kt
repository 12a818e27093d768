/*
 * Turns the flat list of stat-leader items into LazyColumn entries: one keyed entry per item, plus
 * divider entries that have no key. Big headers, footers and rows each map to one composable. A
 * header becomes a sticky or a plain entry depending on stickyHeaders, and a dark divider always
 * follows it. A row gets a divider only when the next item is also a row. showingImage is passed
 * to headers and rows, and the two tap callbacks go to footers and rows.
 */
package com.selterex.app.compose.screen.statleaders

import androidx.compose.foundation.lazy.LazyListScope
import com.selterex.app.compose.screen.statleaders.StatLeadersState.Item
import com.selterex.app.compose.screen.statleaders.components.StatLeaderComposables

private class StatLeadersListItemsBuilder(
    private val items: jd.b_2<Item>,
    private val stickyHeaders: Boolean,
    private val showingImage: Boolean,
    private val dirtyFlags: Int,
    private val onViewMoreTap: (sectionIndex: Int, filterIndex: Int) -> Unit,
    private val onRowTap: (teamId: Int, type: Item.Type) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The index i is kept so that a row can look at the item after it. Item keys must be
        // unique across the whole list, because LazyListScope fails at runtime on duplicate keys.
        items.forEachIndexed { i, item ->
            when (item) {
                is Item.BigHeader -> {
                    lazyColumn.item(
                        key = item.key,
                        contentType = "big-header",
                    ) {
                        StatLeaderComposables.BigHeader(item = item)
                    }
                }

                is Item.Header -> {
                    // A sticky header stays pinned at the top while the rows below it scroll. Its
                    // separate contentType keeps sticky and plain header slots from being reused
                    // for each other.
                    if (stickyHeaders) {
                        lazyColumn.stickyHeader(
                            key = item.key,
                            contentType = "sticky-header",
                        ) {
                            StatLeaderComposables.Header(
                                item = item,
                                showingImage = showingImage,
                            )
                        }
                    } else {
                        lazyColumn.item(
                            key = item.key,
                            contentType = "header",
                        ) {
                            StatLeaderComposables.Header(
                                item = item,
                                showingImage = showingImage,
                            )
                        }
                    }

                    // This dark divider has no key and is added right after every header, sticky
                    // or not.
                    lazyColumn.item(
                        contentType = "divider-dark",
                        content = StatLeadersDividers.DividerDark,
                    )
                }

                is Item.Footer -> {
                    lazyColumn.item(
                        key = item.key,
                        contentType = "footer",
                    ) {
                        StatLeaderComposables.Footer(
                            item = item,
                            onViewMoreTap = onViewMoreTap,
                        )
                    }
                }

                is Item.Row -> {
                    lazyColumn.item(
                        key = item.key,
                        contentType = "row",
                    ) {
                        StatLeaderComposables.Row(
                            item = item,
                            showingImage = showingImage,
                            onTap = onRowTap,
                        )
                    }

                    // Divider only between two consecutive rows
                    if (items.getOrNull(i + 1) is Item.Row) {
                        // getOrNull returns null past the end, so the last item never gets a
                        // divider. For example, Row, Row, Footer produces one divider, placed
                        // after the first row.
                        lazyColumn.item(
                            contentType = "divider",
                            content = StatLeadersDividers.Divider,
                        )
                    }
                }
            }
        }
    }
}
