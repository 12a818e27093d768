/*
 * Shows a cart button that opens the apparel URL, or nothing when there is no apparel state.
 */
package app.apparel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import app.state.ApparelState

/** The team's apparel link, opened on a tap; no link, no icon. */
@Composable
fun ApparelIcon(modifier: Modifier?, state: ApparelState?) {
    // Returning before the button means a null state draws nothing.
    if (state == null) return
    val uriHandler = LocalUriHandler.current
    // A null modifier falls back to the empty Modifier.
    IconButton(onClick = { uriHandler.openUri(state.url) }, modifier ?: Modifier) {
        Icon(Icons.Filled.ShoppingCart, contentDescription = "apparel")
    }
}
