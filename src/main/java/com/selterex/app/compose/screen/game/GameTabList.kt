/*
 * Provides the shared frame of the game tabs' lists: either a top-centred empty message, or a
 * LazyColumn whose scrolls are reported to the caller without being consumed.
 */
package com.selterex.app.compose.screen.game

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The list frame of the scores and penalties tabs: with no rows, the empty message ([emptyTextId], none when null);
 * else the rows, [onScroll] getting each drag's delta (the game header collapses on a scroll up).
 */
@Composable
fun GameTabList(isEmpty: Boolean, emptyTextId: Int?, onScroll: (Offset) -> Unit, content: LazyListScope.() -> Unit) {
    // The empty check comes from the caller because the content lambda cannot be inspected; with
    // no rows the list is never built.
    if (isEmpty) {
        Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.TopCenter) {
            if (emptyTextId != null) Text(stringResource(emptyTextId), textAlign = TextAlign.Center)
        }
        return
    }
    // Remembered per onScroll, so the connection is reused across recompositions and rebuilt only
    // when a new callback arrives.
    val scroll = remember(onScroll) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Returning zero consumes nothing, so the list still scrolls by the full delta and
                // onScroll only observes it first.
                onScroll(available)
                return Offset.Zero
            }
        }
    }
    LazyColumn(Modifier.fillMaxSize().nestedScroll(scroll), content = content)
}
