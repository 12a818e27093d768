package app.teams

import com.selterex.domain.model.team.Team

/**
 * The part of a team's logo drawable name after "logo_": its unique name (else its short name),
 * lowercased, with what a resource name can't hold turned into underscores.
 */
fun logoName(team: Team): String =
    (team.uniqueName ?: team.shortName).lowercase().replace(Regex("[^a-z0-9_]"), "_")
