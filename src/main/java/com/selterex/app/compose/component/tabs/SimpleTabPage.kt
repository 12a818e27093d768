/*
 * Wraps a page composable as a lambda taking the page index.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.runtime.Composable

internal fun SimpleTabPage(
    page: @Composable (index: Int) -> Unit
): @Composable (Int) -> Unit = { index ->
    page(index)
}
