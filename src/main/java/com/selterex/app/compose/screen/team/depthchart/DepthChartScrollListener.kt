/*
 * Turns the ordered state.items into lazy list entries: each header becomes a sticky header, each
 * row a plain item, and each placeholder an item drawn by TeamDepthChartLambda2. A divider item
 * from TeamDepthChartLambda1 is added after a row only when the next item is also a row. Entries
 * are added in the same order as state.items.
 */
package com.selterex.app.compose.screen.team.depthchart

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.selterex.app.viewmodel.team.DepthChartRowItem
import com.selterex.app.viewmodel.team.DepthChartUiState
import com.selterex.app.viewmodel.team.DepthChartHeaderItem
import com.selterex.app.viewmodel.team.PlaceholderItem
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalFoundationApi::class)
internal class DepthChartScrollListener(
    private val state: DepthChartUiState
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        var index = 0
        for (item in state.items) {
            // i is the index of the next item, used for the divider lookahead and then carried
            // into index.
            var i = index + 1
            // An item that matches none of these three types adds nothing to the list.
            when (item) {
                is DepthChartHeaderItem -> {
                    lazyListScope.stickyHeader(
                        content = kotlin.jvm.internal.e_2.k(
                            220337545,
                            StickyHeaderLambda(item),
                            true
                        ) as (@Composable LazyItemScope.() -> Unit)
                    )
                }
                is DepthChartRowItem -> {
                    lazyListScope.item(
                        content = kotlin.jvm.internal.e_2.k(
                            765216175,
                            DepthChartRowItemLambda(
                                item = item,
                                state = state
                            ),
                            true
                        ) as (@Composable LazyItemScope.() -> Unit)
                    )
                    // Separator only between two consecutive rows
                    if (state.items.getOrNull(i) is DepthChartRowItem) {
                        // For items [Header, Row, Row, Header, Row], only the row at index 1 gets
                        // a divider, and getOrNull returns null past the end, so the last row gets
                        // none.
                        lazyListScope.item(
                            content = TeamDepthChartLambda1.INSTANCE as (@Composable LazyItemScope.() -> Unit)
                        )
                    }
                }
                is PlaceholderItem -> {
                    lazyListScope.item(
                        content = TeamDepthChartLambda2.INSTANCE as (@Composable LazyItemScope.() -> Unit)
                    )
                }
            }
            index = i
        }
    }
}
