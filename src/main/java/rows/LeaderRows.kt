/*
 * Draws the two row kinds of a stat leaders list in the theme's colors. rowItem spans a stat's
 * label across the full width on the header shade. teamOrPlayerItem lays out one leader, reading
 * its fields from PlayerDetail or TeamDetail through safe casts so that one layout serves both,
 * and picks the tap callback by which kind it got. Player rows also show the team's short name
 * and, when headshots are on, a round headshot in place of the logo.
 */
package rows

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.leaders.KeyedPlayer
import app.leaders.KeyedTeam
import app.leaders.PlayerDetail
import app.leaders.PlayerEntry
import app.leaders.TeamDetail
import app.leaders.TeamEntry
import app.theme.LocalAppTheme
import app.theme.ThemeProvider
import app.ui.components.RemoteImage

/**
 * The rows of the stat leaders lists (app.leaders.LeaderListContent): a stat's header and a leader's row.
 */

/** A stat's header row: the stat's label on the header shade. */
@Composable
fun rowItem(team: KeyedPlayer, showLogos: Boolean) {
    // Only PlayerEntry and TeamEntry carry a label; any other KeyedPlayer gets an empty header.
    val label = when (team) {
        is PlayerEntry -> team.statLabel
        is TeamEntry -> team.statLabel
        else -> ""
    }
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeProvider.current.onSurface)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = LocalAppTheme.current.colors.primaryText,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * A leader's row: rank, logo (and the player's headshot), name and team, the stat with its extra. A player's row
 * opens the player ([trailing]) when it has a link, a team's row the team ([leading]).
 */
@Composable
fun teamOrPlayerItem(
    content: KeyedTeam,
    showLogos: Boolean,
    showHeadshots: Boolean,
    leading: ((KeyedTeam) -> Unit)?,
    trailing: ((KeyedTeam) -> Unit)?,
) {
    val colors = LocalAppTheme.current.colors
    val player = content as? PlayerDetail
    val team = content as? TeamDetail
    // The player's values are used when content is a player and the team's otherwise; content that
    // is neither gets empty rank, label and stat.
    val rank = player?.rank ?: team?.rank.orEmpty()
    val label = player?.label ?: team?.label.orEmpty()
    val stat = player?.stat ?: team?.stat.orEmpty()
    val extra = player?.extra ?: team?.extra
    val logo = player?.teamLogo ?: team?.teamLogo
    // spotlight falls back to false, so only a row flagged as spotlight gets the shaded
    // background.
    val spotlight = player?.spotlight ?: team?.spotlight ?: false
    // For example, a player with a playerLink taps through trailing, a player without one is not
    // clickable, and a team needs a teamId and uses leading; a null callback also leaves the row
    // not clickable.
    val onTap = if (player != null) trailing.takeIf { player.playerLink != null } else leading.takeIf { team?.teamId != null }
    // The background and clickable are applied before the padding, so the shade and the touch area
    // both cover the padded space.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (spotlight) Modifier.background(ThemeProvider.current.onSurface) else Modifier)
            .then(if (onTap != null) Modifier.clickable { onTap(content) } else Modifier)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The rank sits in a fixed 32 dp column, so names start at the same place in every row.
        Text(rank, modifier = Modifier.width(32.dp), color = colors.secondaryText, fontSize = 14.sp, textAlign = TextAlign.Center)
        // When headshots are on and a URL is present, a player's headshot is shown instead of the
        // logo; otherwise the team logo is shown if logos are on, and if neither applies there is
        // no image.
        if (player != null && showHeadshots && !player.headshotUrl.isNullOrBlank()) {
            RemoteImage(player.headshotUrl.orEmpty(), Modifier.padding(start = 4.dp).size(36.dp).clip(CircleShape))
        } else if (showLogos && logo != null) {
            // The logo is a drawable resource id, loaded through painterResource.
            Image(painterResource(logo), contentDescription = null, modifier = Modifier.padding(start = 4.dp).size(28.dp))
        }
        // weight(1f) gives this column all the space left after the rank, the image and the stat,
        // which pushes the stat column to the row's end edge.
        Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
            Text(label, color = colors.primaryText, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            // Only player rows have a second line showing the team's short name.
            if (player != null) Text(player.teamShortName, color = colors.secondaryText, fontSize = 13.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(stat, color = colors.primaryText, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            // The extra text is shown only when it is present and not blank.
            if (!extra.isNullOrBlank()) Text(extra, color = colors.secondaryText, fontSize = 12.sp)
        }
    }
}
