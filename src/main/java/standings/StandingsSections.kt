/*
 * Turns one server standings section into table entries: for each subsection, a header that
 * carries the shared column titles, then one row for each team the repository knows. The
 * favourites and the theme's highlight colour are read once per call. The section index and the
 * subsection position together build the item keys the screen's lazy list requires to be unique.
 */
package standings

import app.format.logoRes
import app.format.fullDisplayName
import app.scrolltable.Row
import app.scrolltable.RowId
import app.scrolltable.Section
import app.scrolltable.Standing
import app.scrolltable.StandingsHeader
import app.scrolltable.TableEntry
import app.scrolltable.TextValue
import app.settings2.AppConfig
import app.settings2.FavoriteTeamsProvider
import app.settings2.TeamLogoResolver
import app.settings2.ThemeProvider
import com.selterex.domain.response.StandingsSection
import com.selterex.domain.response.highlight
import kotlinx.collections.immutable.toImmutableList
import repository.TeamRepository

/**
 * One section of a standings table (a conference, a division): a header with the column titles
 * for each subsection, then its teams in the order the server ranks them. A row is shaded when
 * the server highlights it or when it is the team whose page shows the table (teamId); rows of
 * teams the app doesn't know are left out. index keeps the keys of the tab's sections apart.
 */
fun buildStandingsSection(
    section: StandingsSection,
    index: Int,
    headers: List<String>,
    teamId: Int?,
    teamRepository: TeamRepository,
    appConfig: AppConfig,
    teamLogoResolver: TeamLogoResolver,
    favoriteTeamsProvider: FavoriteTeamsProvider,
    themeProvider: ThemeProvider,
): Section {
    // Every header of the section shares this one list of column titles.
    val columns = headers.map { TextValue(it) }.toImmutableList()
    val favorites = favoriteTeamsProvider.favoriteIds
    // Read once per call, so a later theme change does not recolour rows already built here.
    val theme = themeProvider.themeState.value
    // Alpha is one minus the background alpha; for example, backgroundAlpha 0.2 gives a highlight
    // that is 80% opaque.
    val highlight = theme.color.copy(alpha = 1f - theme.backgroundAlpha)
    val entries = ArrayList<TableEntry>()
    // A null subsection list gives a section with no entries.
    section.subsections.orEmpty().forEachIndexed { subIndex, subsection ->
        // The first header names the section; a subsection's own label (a division, a group)
        // titles its header, with the section's name above it on the first one.
        val label = subsection.label ?: if (subIndex == 0) section.label.orEmpty() else ""
        // For section "East" whose first subsection is "Atlantic", the header is titled "Atlantic"
        // with "East" above it; without a subsection label the first header reads "East" and later
        // ones are blank.
        val smallTitle = if (subIndex == 0 && subsection.label != null) section.label else null
        // For section index 2 and its first subsection the key is "header-2-0".
        entries.add(StandingsHeader("header-$index-$subIndex", label, smallTitle, columns))
        subsection.rows.orEmpty().forEach { row ->
            val team = teamRepository.findTeam(row.teamId) ?: return@forEach
            // Team 14 in the second subsection of section 2 gets the key "row-2-1-14", and its
            // RowId carries 14 to the tap callback.
            entries.add(
                Row(
                    key = "row-$index-$subIndex-${team.id}",
                    id = RowId(team.id),
                    label = Standing(
                        teamName = team.fullDisplayName(),
                        logoRes = team.logoRes(teamLogoResolver, false),
                        order = row.rank,
                        extra = row.extra,
                        favorite = team.id in favorites,
                    ),
                    data = row.data.orEmpty().map { TextValue(it) }.toImmutableList(),
                    background = if (row.highlight || team.id == teamId) highlight else null,
                )
            )
        }
    }
    return Section(entries.toImmutableList())
}
