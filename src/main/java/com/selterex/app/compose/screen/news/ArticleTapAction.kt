/*
 * Sends the captured article's URL to the tap callback each time it is invoked.
 */
package com.selterex.app.compose.screen.news

internal class ArticleTapAction(
    private val onArticleTap: (String) -> Unit,
    private val article: NewsArticle,
) : () -> Unit {
    override fun invoke() {
        onArticleTap(article.url)
    }
}
