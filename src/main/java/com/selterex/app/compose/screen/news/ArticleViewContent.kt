/*
 * Calls ArticleView again with the captured article and tap callback, passing along the captured
 * change flags.
 */
package com.selterex.app.compose.screen.news

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

internal class ArticleViewContent(
    private val article: NewsArticle,
    private val onArticleTap: (String) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        // The incoming int is ignored; the captured flags get their lowest bit set before
        // updateChangedFlags.
        ArticleView(article, onArticleTap, p0, updateChangedFlags(changed or 1))
    }
}
