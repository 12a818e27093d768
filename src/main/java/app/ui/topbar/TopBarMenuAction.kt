/*
 * Wraps the overflow icon in the bar's container and changes only its alpha: 1 when enabled, 0.38
 * otherwise.
 */
package app.ui.topbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * topBar's single trailing action: the overflow icon in an action slot, dimmed while [enabled] is false.
 * topBar gives it no tap target, so it only shows.
 */
@Composable
fun TopBarMenuAction(enabled: Boolean) {
    TopBarContainer {
        // The alpha modifier dims the icon without changing its size or layout.
        IconWithLabel(Modifier.alpha(if (enabled) 1f else 0.38f), Icons.Filled.MoreVert, null)
    }
}
