/*
 * Immutable state of the news list: pages of article and ad items, each item carrying the key
 * string the lazy list uses to tell its rows apart.
 */
package com.selterex.app.compose.screen.news

import kotlinx.collections.immutable.ImmutableList
import ui.ScreenHeader

/**
 * The news list's states of this generation, as NewsViewModel builds them: a tab (page) a source (the favourite
 * teams' news, the league's), each a list of articles with ad slots between them.
 */
sealed interface NewsListItem {
    val key: String
}

/** An article: its link is the page opened and the source of its id. */
data class NewsArticle(
    val title: String?,
    val date: String?,
    val image: String?,
    val url: String,
    val id: String,
) : NewsListItem {
    /**
     * Keyed by id, so two articles with the same id would clash as list keys.
     */
    override val key: String get() = id
}

/** An ad slot in the list, numbered from 0. */
data class AdListItem(val index: Int) : NewsListItem {
    /**
     * The index alone tells ad slots apart; for example, index 2 gives ad-2.
     */
    override val key: String get() = "ad-$index"
}

/**
 * One tab: its title in the tab row and its items in display order.
 */
data class NewsPage(val title: String, val items: ImmutableList<NewsListItem>)

/** The screen: its tabs, the top bar, the empty message when there is nothing to show. */
data class NewsListState(
    val tabs: ImmutableList<NewsPage>,
    val header: ScreenHeader,
    val emptyResId: Int?,
) {
    /** The tabs under the name the pager reads them by. */
    val pages: ImmutableList<NewsPage> get() = tabs
}
