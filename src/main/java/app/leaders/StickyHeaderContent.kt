/*
 * Draws a KeyedPlayer header through rowItem; LeaderListContent calls it inside stickyHeader.
 */
package app.leaders

import androidx.compose.runtime.Composable
import rows.rowItem

class StickyHeaderContent(
    val header: KeyedPlayer,
    val showLogos: Boolean,
) {
    @Composable
    operator fun invoke() {
        rowItem(
            team = header,
            showLogos = showLogos,
        )
    }
}
