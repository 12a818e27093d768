package teams

import com.selterex.domain.model.team.Team

/** The team's short name cut to at most [length] characters (calendar cells). */
fun Team.shortName(length: Int): String = shortName.take(length)
