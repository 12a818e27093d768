/*
 * Identifies a legend sheet by league id and legend key.
 */
package app.scoreboard.model

import com.selterex.domain.response.LegendKey

public data class LegendScreenLink(
    public val leagueId: Int,
    public val key: LegendKey,
)
