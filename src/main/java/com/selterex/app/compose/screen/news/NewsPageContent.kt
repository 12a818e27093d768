package com.selterex.app.compose.screen.news

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf

internal class NewsPageContent(
    private val state: NewsListState,
    private val onArticleTap: (String) -> Unit,
    private val dirty: Int,
) : (Int, Composer, Int) -> Unit {
    override fun invoke(p0: Int, p1: Composer, p2: Int) {
        // getOrNull lets an index past the end give null instead of throwing.
        val page = state.pages.getOrNull(p0)
        // A missing page shows an empty list; default mask 1 lets the modifier take its default.
        NewsListTab(
            Modifier,
            page?.items ?: persistentListOf(),
            onArticleTap,
            p1,
            dirty shl 3 and 0x380,
            1,
        )
    }
}
