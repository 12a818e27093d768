package records

import app.settings2.TeamLogoResolver
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.TeamRecord

/** The team's record as the live games last reported it (the team records the resolver holds). */
fun Team.teamRecord(resolver: TeamLogoResolver): TeamRecord? = resolver.teamRecords.value[id]
