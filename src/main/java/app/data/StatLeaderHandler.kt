package app.data

import com.selterex.domain.model.stats.leader.PlayerStatLeaders

class StatLeaderHandler(
    private val owner: PlayerStatLeadersRepository,
    private val statKey: String,
    private val mode: Int,
) : (PlayerStatLeaders) -> Any? {
    // Mode 0 caches the leaders; any other mode marks the key as fetched and passes the leaders through.
    override fun invoke(p1: PlayerStatLeaders): Any? {
        return when (mode) {
            0 -> {
                // The leaders are the first argument and the stat key the second.
                owner.cache.put(p1, statKey)
                Unit
            }
            else -> {
                // Marking here starts the wait before this key can be fetched again.
                owner.rateLimiter.markFetched(statKey)
                p1
            }
        }
    }
}
