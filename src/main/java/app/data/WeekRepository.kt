package app.data

import app.serialization.Serializer
import app.store.MultiRoleHolder
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.weekId
import com.selterex.domain.model.league.Week
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class WeekRepository(
    private val gamesApi: MultiRoleHolder,
    private val storage: Serializer,
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Weeks cached by season. */
    private val cache = ConcurrentHashMap<Int, Set<Week>>()

    /**
     * A season is fetched again only when nothing is cached or the cached set is empty; a missing
     * response or failed decode leaves the cache as it was.
     */
    suspend fun loadWeeks(season: Int): Set<Week> {
        val cached = cache[season]
        // An empty cached set is loaded again.
        if (cached.isNullOrEmpty()) {
            val json = gamesApi.fetchSuspend("wk-$season")
            if (json != null) {
                val weeks = withContext(Dispatchers.IO) { storage.decodeWeeks(json) }
                if (weeks != null) {
                    cache[season] = weeks
                }
            }
        }
        // Returns an empty set when no weeks could be loaded, never null.
        return cache[season] ?: emptySet()
    }

    /** Stores a league's weeks (from the app update) under the key loadWeeks reads. */
    suspend fun storeWeeks(weeks: Set<Week>, leagueId: Int) {
        withContext(dispatcher) { gamesApi.emitSuspend("wk-$leagueId", storage.encodeWeeks(weeks)) }
        cache[leagueId] = weeks
    }

    suspend fun getWeeks(leagueId: Int): Set<Week> = loadWeeks(leagueId)

    /** The week a game is played in; null for a game without a week or a week not stored. */
    suspend fun getWeek(game: Game): Week? =
        game.weekNumber?.let { loadWeeks(game.leagueId).firstOrNull { week -> Week.weekId(week.gameType, week.number) == game.weekId } }
}
