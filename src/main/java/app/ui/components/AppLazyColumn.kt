/*
 * Passes straight to LazyColumn, with a scroll state remembered across recompositions unless the
 * caller supplies one.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's vertical list. */
@Composable
fun AppLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit,
) {
    // No arrangement or padding is added, so LazyColumn's defaults apply.
    LazyColumn(modifier = modifier, state = state, content = content)
}
