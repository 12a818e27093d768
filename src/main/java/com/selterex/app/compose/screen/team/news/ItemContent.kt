/*
 * Renders one lazy-list row by handing the article at the given index, with the tap callback, to
 * NewsArticleItem.
 */
package com.selterex.app.compose.screen.team.news

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.selterex.app.compose.screen.news.NewsArticle
import com.selterex.app.compose.screen.news.NewsArticleItem
import jd.b_2

internal class ItemContent(
    private val items: b_2<NewsArticle>,
    private val onArticleTap: (String) -> Unit,
    private val dirty: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        // Compose change-tracking bits for the scope and index parameters
        var i = flags
        if ((i and 14) == 0) {
            i = i or (if (composer.changed(scope)) 4 else 2)
        }
        if ((i and 112) == 0) {
            i = i or (if (composer.changed(index)) 32 else 16)
        }
        // When the scope and index bits report no change and the composer allows skipping, the row
        // keeps its earlier content and NewsArticleItem is not called.
        if ((i and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The flags passed on combine bits of this call's flags with bits of the captured
            // dirty value.
            NewsArticleItem(items[index], onArticleTap, composer, (((i and 14) shr 3) and 14) or ((dirty shr 3) and 112))
        }
    }
}
