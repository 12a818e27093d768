/*
 * Callback for the player-stats repository that works by kind. Kind 0 stores the stats in
 * owner.cache under key; any other kind returns the stats only when their roster is non-empty.
 */
package app.data

import com.selterex.domain.model.stats.season.PlayerStats

class PlayerStatsHandler(
    private val owner: PlayerStatsRepository,
    private val key: String,
    private val kind: Int
) : (PlayerStats) -> Any? {
    override fun invoke(statsList: PlayerStats): Any? {
        return when (kind) {
            0 -> {
                owner.cache.put(statsList, key)
                Unit
            }
            else -> {
                val roster = statsList.roster
                // A null or empty roster gives null without marking, so the key stays unmarked in
                // the throttle.
                if (!roster.isNullOrEmpty()) {
                    owner.throttle.markFetched(key)
                    statsList
                } else null
            }
        }
    }
}
