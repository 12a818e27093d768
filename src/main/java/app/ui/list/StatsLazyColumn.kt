/*
 * Wraps a full-size LazyColumn whose own list state feeds a derived flag. The flag turns true once
 * the first item scrolls out or is offset at all.
 */
package app.ui.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** A stats list that reports whether it is scrolled away from its top ([onScroll] true), e.g. to collapse a header. */
@Composable
fun StatsLazyColumn(onScroll: (Boolean) -> Unit, content: LazyListScope.() -> Unit) {
    val state = rememberLazyListState()
    val scrolled by remember { derivedStateOf { state.firstVisibleItemIndex > 0 || state.firstVisibleItemScrollOffset > 0 } }
    // Keyed on the flag, the effect restarts only when it flips, so onScroll fires once per change
    // and once with false on first composition.
    LaunchedEffect(scrolled) { onScroll(scrolled) }
    LazyColumn(Modifier.fillMaxSize(), state = state, content = content)
}
