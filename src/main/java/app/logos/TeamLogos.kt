package app.logos

import app.settings2.TeamLogoResolver
import com.selterex.domain.model.team.Team

/** The team's logo drawable (the plain variant, no playoff check), or null when it has none. */
fun Team.logoResourceId(resolver: TeamLogoResolver): Int? = resolver.resolveLogo(this, false, false)
