/*
 * Fetches one league from the API on the given dispatcher, which defaults to IO. Any exception
 * thrown by the call is caught and returned as a failed Result instead of being thrown. The other
 * constructor dependencies are held as fields.
 */
package app.data

import api.ApiService
import api.ConfigSource
import app.database2.DatabaseAccess
import repository.ConferenceRepository
import app.source.DivisionSource
import repository.LeagueSource
import repository.TeamRepository
import com.selterex.domain.model.league.League
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LeagueFetcher(
    private val client: ConfigSource,
    private val api: ApiService,
    private val repository: DatabaseAccess,
    private val scope: LeagueSource,
    private val divisions: ConferenceRepository,
    private val standings: DivisionSource,
    private val cache: LeagueCache,
    private val clock: TeamRepository,
    private val storage: LeagueStorage,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * The caller gets a Result, so it must check success or failure instead of catching
     * exceptions.
     */
    suspend fun fetchLeague(league: League) = withContext(dispatcher) {
        runCatching { api.fetchLeague(league) }
    }
}
