/*
 * Fills a lazy list with one row per article in the state. It reads state.items once per call and
 * gives rows no keys. Content types come from ItemTypeAt with NullContentType, and row bodies from
 * ItemContent.
 */
package com.selterex.app.compose.screen.team.news

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

internal class ArticleListBuilder(
    private val state: TeamNewsState,
    private val onArticleTap: (String) -> Unit,
    private val dirty: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val items = state.items
        scope.items(
            items.size,
            null,
            ItemTypeAt(items, NullContentType),
            composableLambdaInstance(-632812321, true, ItemContent(items, onArticleTap, dirty)),
        )
    }
}
