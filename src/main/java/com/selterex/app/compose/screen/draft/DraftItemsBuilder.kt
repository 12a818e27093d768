/*
 * Fills a lazy list from state.items in their order, making each round header a sticky header and
 * each pick a row wired to onPickTapped.
 */
package com.selterex.app.compose.screen.draft

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope

private class DraftItemsBuilder(
    private val state: DraftListState,
    private val onPickTapped: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    // Round headers stick to the top while their picks scroll beneath them
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyList: LazyListScope) {
        for (item in state.items) {
            // An item that is neither a RoundHeaderState nor a PickState fails both checks and
            // adds nothing to the list.
            if (item is RoundHeaderState) {
                // Each entry reuses the item's own key, and a lazy list rejects duplicate keys, so
                // keys must differ across all items.
                lazyList.stickyHeader(key = item.key) {
                    RoundHeader(item)
                }
            } else if (item is PickState) {
                lazyList.item(key = item.key) {
                    PickRow(item, onPickTapped)
                }
            }
        }
    }
}
