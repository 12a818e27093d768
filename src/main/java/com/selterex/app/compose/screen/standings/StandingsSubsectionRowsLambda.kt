/*
 * Appends one subsection to a standings StatsTableBuilder. It adds a header row with the
 * subsection name, the section title and the column headers. It then adds one DataRow for each
 * team row that has stats, taking the logo from TeamLookup and the app config, the status from
 * TeamCacheProvider and the favorite flag from FavoriteUseCase.
 */
package com.selterex.app.compose.screen.standings

import com.selterex.app.compose.component.stats.HeaderRow
import com.selterex.app.compose.component.stats.DataRow
import com.selterex.app.compose.component.stats.StatsTableBuilder
import com.selterex.app.model.TeamDisplay
import com.selterex.app.provider.TeamCacheProvider
import com.selterex.domain.response.StandingsRow
import com.selterex.domain.response.StandingsSection
import com.selterex.domain.response.StandingsSubSection
import com.selterex.domain.usecase.FavoriteUseCase
import com.selterex.domain.usecase.TeamLookup
import com.selterex.domain.usecase.AppConfigProvider
import com.selterex.app.compose.component.stats.DataRowStatus
import kotlinx.collections.immutable.toImmutableList

/** Adds a subsection's header row and its team rows to the table builder. */
internal class StandingsSubsectionRowsLambda(
    private val builder: StatsTableBuilder,
    private val tabIndex: Int,
    private val index: Int,
    private val subsection: StandingsSubSection,
    private val headers: List<String>,
    private val thisToScrollableTableRows: StandingsSection,
    private val teamProvider: TeamLookup,
    private val appConfigProvider: AppConfigProvider,
    private val teamCacheProvider: TeamCacheProvider,
    private val teamFavorites: FavoriteUseCase
) : () -> Unit {
    override fun invoke() {
        val section = thisToScrollableTableRows
        val teamCache = teamCacheProvider
        // Example: tabIndex 1 and index 2 give the header id "header-1-2" and the id "row-1-2-7"
        // for team 7; a null subsection name becomes an empty string.
        builder.add(HeaderRow(
            id = "header-${tabIndex}-${index}",
            data = subsection.name ?: "",
            // Only the first subsection drops a blank section title
            title = if (index == 0 && section.title.isNullOrBlank()) null else section.title,
            columnHeaders = headers.toImmutableList()
            ))
        // A null rows list leaves only the header, and rows with null stats are dropped.
        subsection.rows?.forEach { row: StandingsRow ->
            val stats = row.stats
            if (stats != null) {
                val teamId = row.teamId
                // A team unknown to the lookup gets an empty logo URL, and the null team is still
                // passed to getStatusResId.
                val t = teamProvider.getTeam(teamId)
                builder.add(DataRow(
                        id = "row-${tabIndex}-${index}-$teamId",
                        teamId = teamId,
                        logoUrl = t?.let {
                            TeamDisplay.from(it, appConfigProvider.getConfig()).logoUrl(false)
                        } ?: "",
                        rank = row.rank,
                        clinchCode = row.clinchCode,
                        cells = stats.toImmutableList(),
                        hasWildCardLine = row.wildCardLine?.toInt() == 1,
                        status = teamCache.getStatusResId(t)?.let { DataRowStatus(statusResId = it) },
                        isFavorite = teamFavorites.isFavorite(teamId)
                    ))
            }
        }
    }
}
