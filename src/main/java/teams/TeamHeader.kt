package teams

import androidx.compose.ui.graphics.Color
import app.format.logoRes
import app.format.themeColor
import app.settings2.TeamLogoResolver
import com.selterex.domain.model.team.Team

/** The team header's background: the team's primary colour, null when it has none. */
fun Team.headerBackground(): Color? = themeColor()

/** The team's logo drawable for the header (onColor: the variant drawn on the team's colour). */
fun Team.logo(resolver: TeamLogoResolver, onColor: Boolean): Int? = logoRes(resolver, onColor)

/** The key of the team's header (its logo and colour): the team's id. */
fun Team.seasonId(): Long = id.toLong()
