/*
 * Adapts a page composable to the PagerScope receiver form that pager content takes, ignoring the
 * scope and passing the index through.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

@OptIn(ExperimentalFoundationApi::class)
internal fun TabsContentPage(
    page: @Composable (index: Int) -> Unit
): @Composable PagerScope.(Int) -> Unit = { index ->
    page(index)
}
