/*
 * Looks up team logo keys and team colors. Implementations supply cacheIdFor and teamColor, and
 * logoFor and colorFor only forward to them, so each pair gives identical results.
 */
package com.selterex.app.provider

import androidx.compose.ui.graphics.Color
import com.selterex.domain.model.team.Team

/** The teams' logos and colours as the lists of the other generation key and show them. */
interface TeamCacheProvider {
    /** True once the teams' logos are cached. */
    fun isCacheReady(): Boolean

    /** The key of the team's cached logo. */
    fun cacheIdFor(team: Team?): String?

    fun logoFor(team: Team): String? = cacheIdFor(team)

    fun teamColor(team: Team?): Color?

    fun colorFor(team: Team?): Color? = teamColor(team)
}
