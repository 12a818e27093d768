package sport

import androidx.compose.ui.graphics.toArgb
import app.format.logoRes
import app.settings2.TeamLogoResolver
import app.team.teamColor
import com.selterex.domain.model.team.Team

/** A team's colour and logos as the player screen draws them. */
object SportFormatter {
    /** The team's colour (the default colour when it has none) as an ARGB number: the screen's seasonId. */
    fun seasonId(team: Team): Long = team.teamColor().toArgb().toLong() and 0xFFFFFFFFL

    /** The team's logo drawable, or null when the app has none for it. */
    fun logoResId(team: Team, resolver: TeamLogoResolver): Int? = team.logoRes(resolver, false)

    /** The team's logo; onColor asks for the variant drawn on the team's colour. */
    fun teamLogoUrl(team: Team, resolver: TeamLogoResolver, onColor: Boolean): Int? = team.logoRes(resolver, onColor)

    /** The team's name when it fits in [maxLength] characters, else its short name (the game stats' columns and buttons). */
    fun shortName(team: Team, maxLength: Int): String = team.name.takeIf { it.length <= maxLength } ?: team.shortName
}
