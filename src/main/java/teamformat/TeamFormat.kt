package teamformat

import app.settings2.TeamLogoResolver
import com.selterex.domain.model.team.Team
import standings.getSeedNumber

/** The team's short label for narrow widget rows: its abbreviation (else its name), at most [maxLength] characters. */
fun Team.formatTeamName(maxLength: Int): String = shortName.ifBlank { primaryName }.take(maxLength)

/**
 * The team's playoff seed from the team records as text; null without one. With [parenthesized] it is written
 * "(3)", else "3".
 */
fun Team.getSeed(resolver: TeamLogoResolver, parenthesized: Boolean): String? =
    getSeedNumber(resolver)?.let { if (parenthesized) "($it)" else it.toString() }
