/*
 * Calls the NewsScreen overload that takes a view model, using the captured view model and top-bar
 * callback.
 */
package com.selterex.app.compose.screen.news

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

internal class NewsScreenRestart(
    private val viewModel: NewsViewModel,
    private val onTopBarStateChange: (Any?) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        // The incoming int is ignored; only the captured flags, with their lowest bit set, are
        // forwarded.
        NewsScreen(viewModel, onTopBarStateChange, p0, updateChangedFlags(changed or 1))
    }
}
