package app.team

import androidx.compose.ui.graphics.Color
import app.format.logoRes
import app.format.themeColor
import app.settings2.TeamLogoResolver
import app.theme.Colors
import com.selterex.domain.model.team.Team
import jg.secondaryColor

/** The colours and logo of a team theme, as the settings' theme row shows them. */

/** The team's primary colour; the default colour when it has none. */
fun Team.teamColor(): Color = themeColor() ?: Color(Colors.colorDefault.toULong())

/** The team's secondary colour, or null when it has none. */
fun Team.teamSecondaryColor(): Color? = secondaryColor

/** The team's logo drawable, or null when the app has none for it. */
fun Team.teamLogo(teamLogo: TeamLogoResolver): Int? = logoRes(teamLogo, false)
