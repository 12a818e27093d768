/*
 * Fills a lazy list with news rows. One function turns article items into article rows and ad
 * items into news ad banners that reserve their space, built from each item's slot. The other
 * shows only articles.
 */
package app.ads2

import androidx.compose.foundation.lazy.LazyListScope
import ads2.AdPlacement
import app.ads.AdRequest
import app.ads.ui.AdBanner
import com.selterex.domain.model.ads.AdScreen

fun LazyListScope.newsListItems(items: List<NewsListItem>, onArticleClick: (NewsArticleItem) -> Unit) {
    // Rows are taken by position, with no key.
    items(items.size) { index ->
        when (val item = items[index]) {
            is NewsArticleItem -> NewsArticleRow(item, onArticleClick)
            is NewsAdItem -> AdBanner(
                placement = AdPlacement.News,
                request = AdRequest(item.slot),
                screen = AdScreen.News,
                reserveSpace = true,
                topPadding = 0,
                bottomPadding = 8
            )
        }
    }
}

/**
 * Never adds ad banners.
 */
fun LazyListScope.newsArticleItems(articles: List<NewsArticleItem>, onArticleClick: (NewsArticleItem) -> Unit) {
    items(articles.size) { index ->
        NewsArticleRow(articles[index], onArticleClick)
    }
}
