package teamlogos

import app.settings2.TeamLogoResolver
import com.selterex.domain.model.team.Team

/** The team's logo drawable (its "_oc" variant when asked and present); null without one or while logos are off. */
fun Team.getLogoResource(resolver: TeamLogoResolver, useOcVariant: Boolean): Int? =
    resolver.resolveLogo(this, true, useOcVariant)
