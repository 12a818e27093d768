/*
 * Reads a team's record, poll rank and seed from the resolver's current team records, which are
 * keyed by team id.
 */
package standings

import app.settings2.TeamLogoResolver
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.isPreseason
import com.selterex.domain.model.team.Team

/** The team's record under its name on a game card: the preseason record for a preseason game. */
fun Team.getRecordText(game: Game, resolver: TeamLogoResolver): String? {
    // A team with no entry in the records gets no record text.
    val record = resolver.teamRecords.value[id] ?: return null
    // A blank record, such as "  ", gives null, so the card shows nothing.
    return (if (game.isPreseason) record.preseasonRecord else record.record)?.takeIf { it.isNotBlank() }
}

/** The team's poll rank from the team records; null when unranked. */
fun Team.getRankNumber(resolver: TeamLogoResolver): Int? = resolver.teamRecords.value[id]?.rank

/** The team's playoff seed from the team records; null without one. */
fun Team.getSeedNumber(resolver: TeamLogoResolver): Int? = resolver.teamRecords.value[id]?.seed
