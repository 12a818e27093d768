/*
 * Keeps teams, per-team NFL weeks and the ids from fetchCollegeIds in state flows. The three
 * refresh methods fill these flows, and the query methods read their current values. refreshNfl
 * assigns weeks only to active teams, so it needs refreshTeams to have run first; before that it
 * produces an empty map.
 */
package app.data

import app.settings2.DeviceAppInfo
import repository.TeamRepository
import app.store.ActivityHolder
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.hasCollege
import com.selterex.domain.model.app.hasNFL
import com.selterex.domain.model.league.Week
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.model.team.Team
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TeamWeekRepository(
    private val appInfo: DeviceAppInfo,
    val scopeHolder: ActivityHolder,
    private val weekRepository: WeekRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : TeamRepository {

    /**
     * Replaced as a whole by refreshTeams and keyed by team id.
     */
    private val teamsFlow = MutableStateFlow<Map<Int, Team>>(emptyMap())
    /**
     * Teams with no matching week are absent, so lookups for them give null.
     */
    private val weekFlow = MutableStateFlow<Map<Int, Week?>>(emptyMap())
    /**
     * Filled by refreshCollege; favoriteTeams keeps only active teams whose id is in it.
     */
    private val favoriteIdsFlow = MutableStateFlow(emptySet<Int>())

    val teams: StateFlow<Map<Int, Team>> = teamsFlow.asStateFlow()

    internal suspend fun refreshTeams() {
        val mapped = scopeHolder.fetchTeams()
        // If an id repeats, associateBy keeps the last team with that id.
        teamsFlow.value = mapped.associateBy { it.id }
    }

    internal suspend fun refreshNfl() {
        // Without NFL, weekFlow keeps its previous value, which starts empty.
        if (!appInfo.app.hasNFL) return
        val weeks = weekRepository.getWeeks(AppLeague.NFL.id)
        val byTeam = scopeHolder.fetchWeekIndex()
        val map = mutableMapOf<Int, Week?>()
        val activeTeams = activeTeams()
        // Teams listed for a week id are assigned that week.
        for ((weekId, teamIds) in byTeam) {
            // A team listed in several week lists ends up with the last matching week in
            // iteration order.
            val teams = activeTeams.filter { it.id in teamIds }
            if (teams.isNotEmpty()) {
                // A week id with no matching week leaves that list's teams unassigned.
                val week = weeks.firstOrNull { it.weekId == weekId }
                if (week != null) {
                    for (team in teams) {
                        map[team.id] = week
                    }
                }
            }
        }
        // The whole map is replaced, so teams assigned earlier but absent now lose their week.
        weekFlow.value = map
    }

    internal suspend fun refreshCollege() {
        // Without college, the id set keeps its previous value.
        if (!appInfo.app.hasCollege) return
        val ids = scopeHolder.fetchCollegeIds()
        favoriteIdsFlow.value = ids
    }

    /**
     * Temporary teams are left out of every query here except getTeam.
     */
    fun activeTeams(): List<Team> =
        teamsFlow.value.values.filterNot { it.isTemporary }

    fun favoriteTeams(): List<Team> =
        activeTeams().filter { favoriteIdsFlow.value.contains(it.id) }

    /**
     * A null id gives null; temporary teams are still returned by id.
     */
    fun getTeam(id: Int?): Team? =
        id?.let { teamsFlow.value[it] }

    /**
     * Selects active teams whose assigned week has the same weekId as the schedule week.
     */
    fun getTeams(week: ScheduleWeek): List<Team> =
        activeTeams().filter { weekFlow.value[it.id]?.weekId == week.weekId }
}
