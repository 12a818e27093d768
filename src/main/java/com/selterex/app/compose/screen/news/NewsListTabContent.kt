/*
 * Fills a lazy list with one row per entry of items. Articles are drawn with ArticleView, and ad
 * entries with an AdView on the theme background.
 */
package com.selterex.app.compose.screen.news

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.selterex.app.ads.AdPlacement
import com.selterex.app.compose.component.ad.AdView
import com.selterex.app.compose.theme.LocalThemeColors
import jd.ScoreList

internal class NewsListTabContent(
    private val items: ScoreList<NewsListItem>,
    private val onArticleTap: (String) -> Unit,
    private val dirty: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(p0: LazyListScope) {
        // Row keys come from each item's key, so rows keep their identity when entries shift. The
        // content type stops the lazy list from reusing an article layout for an ad or the
        // reverse.
        p0.items(
            items.size,
            { items[it].key },
            { if (items[it] is NewsArticle) "article" else "ad" },
        ) {
            when (val item = items[it]) {
                is NewsArticle -> ArticleView(item, onArticleTap)

                is AdListItem -> {
                    // Read from the theme composition local, so the ad background follows the
                    // current theme colors.
                    val background = LocalThemeColors.current.surfaces.background
                    AdView(
                        Modifier.background(background, RectangleShape),
                        AdPlacement.News,
                        "news",
                        true,
                        true,
                        2,
                    )
                }
            }
        }
    }
}
