/*
 * Chooses between a full-page message and a lazy list of rows: a non-null resource id wins even
 * when rows are present, and the caller's lambda draws each row.
 */
package app.game.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.message.EmptyMessage

/** A game tab's page (penalties, injuries): its message (a string resource) when it has one, else its rows in a list. */
@Composable
fun <T> MessageOrRows(messageResource: Int?, rows: List<T>, row: @Composable (T) -> Unit) {
    if (messageResource != null) EmptyMessage(text = stringResource(messageResource))
    else LazyColumn(Modifier.fillMaxSize()) { items(rows) { row(it) } }
}
