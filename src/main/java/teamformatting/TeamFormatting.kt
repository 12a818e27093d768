package teamformatting

import app.settings2.TeamLogoResolver
import com.selterex.domain.model.team.Team
import teams.shortName

/** The team's short name cut to [length] characters (the plays list's team column). */
fun Team.shortLabel(length: Int): String = shortName(length)

/** The drawable of the team's logo (the "_oc" variant when [useOcVariant]); none when the app has none. */
fun Team.teamColor(resolver: TeamLogoResolver, useOcVariant: Boolean): Int? = resolver.resolveLogo(this, false, useOcVariant)
