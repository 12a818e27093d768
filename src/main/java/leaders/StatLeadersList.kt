/*
 * Builds the leaders list by letting LeaderListContent turn the keyed items into LazyColumn
 * entries, and routes each row tap to the team or player callback according to the row's type.
 */
package leaders

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.leaders.Keyed
import app.leaders.LeaderListContent
import app.leaders.PlayerDetail
import app.leaders.TeamDetail
import app.scoreboard.model.PlayerScreenLink
import app.theme.LocalAppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * A stat leaders list (LeaderListContent's items in a LazyColumn): the leaders' tab on the stat leaders screen and
 * the full list of one stat on its details screen. A team's row opens the team, a player's row the player, a
 * section's footer the section's details ([onViewMoreTap] with its tab and section).
 */
@Composable
fun StatLeadersList(
    modifier: Modifier = Modifier,
    items: ImmutableList<Keyed>,
    showLogos: Boolean,
    showHeadshots: Boolean,
    stickyHeaders: Boolean,
    onViewMoreTap: (Int, Int) -> Unit,
    onTeamTap: (Int) -> Unit,
    onPlayerTap: (PlayerScreenLink) -> Unit,
) {
    // The arguments are positional, so their order must match LeaderListContent's parameters. A
    // tapped row that is neither a TeamDetail nor a PlayerDetail, or whose id or link is null,
    // triggers nothing.
    val content = LeaderListContent(
        items,
        stickyHeaders,
        showLogos,
        onViewMoreTap,
        showHeadshots,
        { row -> (row as? TeamDetail)?.teamId?.let(onTeamTap) },
        { row -> (row as? PlayerDetail)?.playerLink?.let(onPlayerTap) },
    )
    LazyColumn(modifier = modifier.background(LocalAppTheme.current.backgroundColors.list)) {
        // The content is applied inside the LazyColumn's scope, where it adds the items.
        content(this)
    }
}
