/*
 * Holds the data for a player profile header: name, optional photo, position, jersey and team,
 * active flag, and optional headline stats.
 */
package app.ads.layout

import kotlinx.collections.immutable.ImmutableList

data class HeaderInfo(
    val firstName: String,
    val lastName: String,
    val headshot: Headshot?,
    val position: String?,
    val jersey: String?,
    val currentTeam: Team?,
    val active: Boolean,
    val summaryTypes: ImmutableList<String>,
    val headerStats: ImmutableList<Stat>?
)
