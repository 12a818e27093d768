/*
 * Adapts a tab-to-content lookup into a pager page composable that fetches and runs the content
 * for each page.
 */
package com.selterex.app.compose.screen.team

import androidx.compose.runtime.Composable

internal fun TeamScreenPageContent(
    pageForTab: (Int) -> @Composable () -> Unit,
): @Composable (page: Int) -> Unit {
    return { page -> pageForTab(page)() }
}
