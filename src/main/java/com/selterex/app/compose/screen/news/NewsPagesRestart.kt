/*
 * Calls the NewsScreen overload that takes a list state, using the captured state and tap
 * callback.
 */
package com.selterex.app.compose.screen.news

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

internal class NewsPagesRestart(
    private val state: NewsListState,
    private val onArticleTap: (String) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        // The incoming int is ignored; the captured flags get their lowest bit set.
        NewsScreen(state, onArticleTap, p0, updateChangedFlags(changed or 1))
    }
}
