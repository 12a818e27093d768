/*
 * Two-mode callback for the team schedule repository. Kind 0 caches the section list under key,
 * and other kinds pick the sections out of a response.
 */
package app.data

import com.selterex.domain.model.stats.season.TeamSeasonStatsResponse
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection

class TeamSeasonStatsHandler(
    private val owner: TeamScheduleRepository,
    private val key: String,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // p1 must be a list of sections. The element type is unchecked, so a wrong list
                // fails only when its items are read.
                owner.cache.put(p1 as List<TeamSeasonStatsSection>, key)
                Unit
            }
            else -> {
                val response = p1 as TeamSeasonStatsResponse
                val sections = response.sections
                // Only a non-empty section list marks key in owner.throttle and is returned. A
                // null or empty list gives null and leaves key unmarked.
                if (!sections.isNullOrEmpty()) {
                    owner.throttle.markFetched(key)
                    response.sections
                } else null
            }
        }
    }
}
