/*
 * Draws a tickets icon button that opens the state's URL through the platform URI handler.
 */
package app.tickets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import app.state.TicketState

/** The team's ticket link, opened on a tap; no link, no icon. */
@Composable
fun TicketIcon(modifier: Modifier?, state: TicketState?) {
    // With no state nothing is composed, so the icon takes no space.
    if (state == null) return
    val uriHandler = LocalUriHandler.current
    // A null modifier falls back to the empty Modifier.
    IconButton(onClick = { uriHandler.openUri(state.url) }, modifier ?: Modifier) {
        Icon(Icons.Filled.ConfirmationNumber, contentDescription = "tickets")
    }
}
