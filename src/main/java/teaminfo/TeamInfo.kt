package teaminfo

import app.logos.logoResourceId
import app.settings2.TeamLogoResolver
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.team.Team
import standings.getRankNumber

/** The team's poll rank from the team records; null when unranked. */
fun Team.getAPRank(resolver: TeamLogoResolver): Int? = getRankNumber(resolver)

/**
 * The team's logo on a widget row in [game]: the logo resource the resolver gives (the widget stores the
 * resource id, `WidgetTeam.logoResource`); null when none is allowed or known.
 */
fun Team.getImageUrl(game: Game, resolver: TeamLogoResolver): Int? = logoResourceId(resolver)
