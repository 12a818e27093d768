package app.data

import com.selterex.domain.response.StandingsResponse
import com.selterex.domain.response.StandingsTab

/**
 * Mode 0 stores the standings list under [key]; any other mode marks [key] as fetched and
 * returns the response's standings tabs.
 */
internal class StandingsHandler(
    private val owner: StandingsRepository,
    private val key: String,
    private val mode: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // Mode 0 receives the bare list, while other modes receive the full response.
                // Passing the wrong shape fails at the cast.
                val list = p1 as List<StandingsTab>
                owner.cache.put(list, key)
                Unit
            }
            else -> {
                val response = p1 as StandingsResponse
                owner.throttle.markFetched(key)
                // Only the tabs are returned, so the caller gets the same type that mode 0 stores.
                response.standingsTabs
            }
        }
    }
}
