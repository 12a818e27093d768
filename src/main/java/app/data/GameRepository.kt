/*
 * Reads games from the game table with their teams filled in and refreshes them from the backend.
 * Every write goes through storeGames, which saves the batch, raises dataRevision and emits the
 * batch on games, so observers hear of all stores alike. Backend calls run on the database's
 * dispatcher and turn any failure except cancellation into a failed Result.
 */
package app.data

import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.game.gamesForDate
import com.selterex.domain.model.game.gamesForFilters
import com.selterex.domain.model.game.gamesForTeam
import com.selterex.domain.model.game.gamesForWeek
import com.selterex.domain.model.game.save
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.network.NetworkApi
import repository.TeamRepository
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * The games: the game table (through its GameDao queries) and the backend's game call. Every store
 * is announced on [games] and counted in [dataRevision].
 */
class GameRepository(
    val database: GameDao,
    private val api: NetworkApi,
    private val teams: TeamRepository = TeamRepository(database.dbHelper),
) {
    /**
     * Taken from the DAO, so backend fetches and table reads share one dispatcher.
     */
    val dispatcher: CoroutineDispatcher get() = database.dispatcher

    /**
     * With no collector, an emitted batch is dropped; with collectors, emit returns at once until
     * 16 batches are waiting and suspends after that.
     */
    private val stored = MutableSharedFlow<List<Game>>(extraBufferCapacity = 16)

    /** Each batch of games stored. */
    val games: SharedFlow<List<Game>> = stored.asSharedFlow()

    /** The same batches, under the name the standings screen reads. */
    val gameUpdates: SharedFlow<List<Game>> get() = games

    private val revision = MutableStateFlow(0)

    /** Rises by one with each store. */
    val dataRevision: StateFlow<Int> = revision.asStateFlow()

    suspend fun storeGames(games: List<Game>) {
        // An empty batch is not saved, counted or emitted.
        if (games.isEmpty()) return
        database.save(games)
        // The revision rises before the emit, so a collector woken by games already reads the new
        // count.
        revision.value++
        stored.emit(games)
    }

    /**
     * Null when the table has no such game; withTeams fills only the team fields the stored game
     * lacks.
     */
    suspend fun loadGame(gameId: Int): Game? = database.getGame(gameId)?.withTeams(teams)

    /** The team's next game from now, or its last one when none is ahead. */
    suspend fun findGame(teamId: Int): Game? {
        val games = database.gamesForTeam(teamId)
        val now = Instant.now()
        // Takes the first game in gamesForTeam's order whose start is not before now. If all have
        // started, it takes the list's last one, and it returns null when the team has none.
        return games.firstOrNull { !it.start.isBefore(now) } ?: games.lastOrNull()
    }

    suspend fun findWeekByDates(week: ScheduleWeek): List<Game> = database.gamesForWeek(week.weekId).map { it.withTeams(teams) }

    suspend fun findFilteredWeekByDates(
        favoriteIds: Set<Int>,
        rankedTeamIds: List<Int>?,
        filters: ScheduleFilters,
        week: ScheduleWeek,
    ): List<Game> = database.gamesForFilters(filters, favoriteIds, rankedTeamIds, null, week.weekId).map { it.withTeams(teams) }

    suspend fun findGamesByDate(date: LocalDate): List<Game> = database.gamesForDate(date).map { it.withTeams(teams) }

    suspend fun findFilteredGames(
        favoriteIds: Set<Int>,
        rankedTeamIds: List<Int>?,
        filters: ScheduleFilters,
        date: LocalDate,
    ): List<Game> = database.gamesForFilters(filters, favoriteIds, rankedTeamIds, date, null).map { it.withTeams(teams) }

    /** The live games from the backend, stored; a failed call gives a failure. */
    suspend fun fetchSchedule(): Result<List<Game>> = fetch("Live games") { api.liveGames().let { it to it.body()?.games } }

    /**
     * Reloads the season schedule of each stored league's season from the backend and stores its
     * games; true when every one loaded (false with no league stored yet).
     */
    suspend fun loadLeagues(): Boolean {
        // The seasons come straight from the league table through the raw database helper, read
        // off the calling thread on the database dispatcher.
        val seasons = withContext(dispatcher) {
            database.dbHelper.readableDatabase.rawQuery("SELECT DISTINCT season FROM league", emptyArray())
                .use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.getString(0)) } }
        }
        // all stops at the first failure: with seasons A, B and C where B fails, A and B are
        // fetched, C is not, and the result is false.
        return seasons.isNotEmpty() && seasons.all { season ->
            fetch("Schedule $season") { api.seasonSchedule(season).let { it to it.body()?.games } }.isSuccess
        }
    }

    /**
     * Each call pairs the raw response with its games, so one check covers an error status and a
     * missing body.
     */
    private suspend fun fetch(what: String, call: suspend () -> Pair<retrofit2.Response<*>, List<Game>?>): Result<List<Game>> =
        withContext(dispatcher) {
            try {
                val (response, games) = call()
                if (!response.isSuccessful || games == null) {
                    Result.failure(SelteRexApiException("$what: HTTP ${response.code()}"))
                } else {
                    storeGames(games)
                    Result.success(games)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the caller stops the fetch instead of becoming a
                // failed Result.
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * The game from the backend, stored on success. A failed call (no connection, an error status,
     * an empty body) gives a failure and leaves the stored game as it was.
     */
    suspend fun fetchGameDetails(gameId: Int, knownGame: Game? = null): Result<Game> = withContext(dispatcher) {
        try {
            val response = api.game(gameId)
            val game = response.body()?.withTeams(teams)
            if (!response.isSuccessful || game == null) {
                Result.failure(SelteRexApiException("Game $gameId: HTTP ${response.code()}"))
            } else {
                // Skipped when the fetched game, with teams attached, equals knownGame; with
                // knownGame null, every fetched game is stored and announced.
                if (game != knownGame) storeGames(listOf(game))
                Result.success(game)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

/** The game with its two teams from the team table (the game's JSON carries only their ids). */
internal fun Game.withTeams(teams: TeamRepository): Game =
    copy(homeTeam = homeTeam ?: teams.findTeam(homeId), awayTeam = awayTeam ?: teams.findTeam(awayId))
