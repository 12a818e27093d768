/*
 * Reports the current number of pages in the news list state.
 */
package com.selterex.app.compose.screen.news

internal class PageCountLambda(
    private val state: NewsListState,
) : () -> Int {
    override fun invoke(): Int {
        return state.pages.size
    }
}
