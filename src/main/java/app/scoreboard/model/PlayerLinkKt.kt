/*
 * Maps player links to player screen routes and lets Compose elements open them on tap.
 */
package app.scoreboard.model

import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import com.selterex.app.navigation.Route

public fun PlayerScreenLink.toRoute(): Route.Screen.Player {
    return Route.Screen.Player(teamId, playerId)
}

/**
 * Adds a click handler only for a non-null link; with null the modifier is returned unchanged and
 * the element stays untappable.
 */
public fun Modifier.withPlayerTap(link: PlayerScreenLink?, onPlayerTap: (PlayerScreenLink) -> Unit): Modifier {
    return link?.let { l ->
        then(Modifier.clickable { onPlayerTap(l) })
    } ?: this
}
