/*
 * Draws an 18dp filled star with 4dp of horizontal padding when the team's favorite state is set,
 * and emits nothing otherwise.
 */
package app.favorite

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.schedule.items.TeamFavoriteState

/** A followed team's star; nothing for the other teams. */
@Composable
fun FavoriteStateIcon(state: TeamFavoriteState, modifier: Modifier?) {
    if (state.favorite) {
        // A null modifier falls back to a plain Modifier before the padding and size are added.
        Icon(Icons.Filled.Star, contentDescription = "favorite", (modifier ?: Modifier).padding(horizontal = 4.dp).size(18.dp))
    }
}
