package com.selterex.app.model

import com.selterex.domain.model.team.Team

/** How the other generation's lists show a team. */
object TeamDisplay {
    /**
     * The team's logo image address: none in this app, whose logos are drawables bundled by team (the rows draw
     * them from their cache key, `TeamLogoResolver`); no file and no response names a logo address.
     */
    fun url(team: Team): String? = null

    /** The team's abbreviation ("DAL"): its short name. */
    fun abbreviation(team: Team): String = team.shortName
}
