/*
 * Calls NewsListTab again with the captured modifier, items, callback and default mask.
 */
package com.selterex.app.compose.screen.news

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList as ScoreList

internal class NewsListTabRestart(
    private val modifier: Modifier,
    private val items: ScoreList<NewsListItem>,
    private val onArticleTap: (String) -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        // Only the change flags are altered, with their lowest bit set before updateChangedFlags;
        // the default mask passes through unchanged.
        NewsListTab(modifier, items, onArticleTap, p0, updateChangedFlags(changed or 1), default)
    }
}
