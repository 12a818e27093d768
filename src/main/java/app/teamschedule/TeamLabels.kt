package app.teamschedule

import app.settings2.TeamLogoResolver
import com.selterex.domain.model.team.Team

/** The team's logo drawable as the lists show it (not on a colour). */
fun Team.logoRes(resolver: TeamLogoResolver): Int? = resolver.resolveLogo(this, false, false)

/**
 * The team's label in a row by its width: up to 3 its short name ("MIN": GameDetailViewModel's odds lines), wider its
 * name ("Miners": the previous games pass 4).
 */
fun Team.teamLabel(width: Int): String = if (width <= 3) shortName.ifBlank { name } else name.ifBlank { shortName }
