/*
 * Packs many unrelated suspend actions into one callable type, with an integer kind choosing which
 * action runs when the object is invoked. Each branch casts receiver, argument and, for some
 * kinds, the invocation value to the types it expects, then either mutates state on a view model,
 * repository or preference store, or returns a computed value. Many branches hand a block to
 * withContext on a dispatcher the target object owns, so the caller's coroutine suspends until
 * that work finishes. The result-handling kinds take a Result as the invocation value and turn
 * success or failure into UI state changes.
 */
package analysis

import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.glance.session.SessionWorker
import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameAnalysis
import com.selterex.domain.model.game.isCollege
import com.selterex.domain.model.news.NewsItems
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import com.selterex.domain.model.schedule.filter.isEmpty
import com.selterex.domain.model.stats.season.PlayerStats
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection
import com.selterex.domain.model.stats.season.hasRanks
import com.selterex.domain.model.stats.season.matchupConfig
import com.selterex.domain.model.stats.season.teamRow
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.response.GameDetailsResponse
import com.selterex.domain.response.RosterResponse
import common.EncodeBlock
import common.LaunchBlock
import common.ParseBlock
import common.ScreenTracker
import database.GameDatabase
import events.ScreenEvent
import format.RankFormatter
import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.InternalAPI
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lines.GameLinesViewModel
import local.DataSourceBlock
import matchup.MatchupContent
import matchup.MatchupInitial
import matchup.MatchupState
import matchup.MatchupViewModel
import matchup.StatHeader
import app.gamedetail.StatRow
import app.gamedetail.StatSection
import news.NewsViewModel
import org.json.JSONException
import org.json.JSONObject
import app.stats.PlayerStatsViewModel
import query.QueryBlock
import remote.RemoteRepository
import roster.RosterMessage
import roster.RosterViewModel
import app.data.GameRepository
import schedule.ListSyncRepository
import schedule.RefreshBlock
import schedule.SavedListRepository
import repository.ScheduleFilterRepository
import schedule.TeamRecordsRepository
import schedule.WorkerBlock
import seasonstats.SeasonStatsState
import seasonstats.SeasonStatsViewModel
import app.prefs.SettingsStore
import settings.ThemeBlock
import settings.ThemeSettings
import stats.MatchupSide
import tasks.TaskBlock
import ui.StatCell
import unnamed.SettingsBlock
import util.Failures
import util.Logger

/**
 * One of several suspend blocks, chosen by [kind]. [receiver] and [argument] are the values the
 * block works on; [label] is the number that the preference blocks store.
 */
class SuspendTask(
    val kind: Int,
    var label: Int,
    var receiver: Any?,
    var argument: Any?,
) : suspend (Any?) -> Any? {
    /**
     * Kinds 3, 12, 14, 15, 17, 18, 21, 22, 25, 26 and 28 read the invocation value; the other
     * kinds ignore it and work only from receiver and argument. A wrong kind for the stored
     * objects fails with a ClassCastException at the first cast.
     */
    @OptIn(InternalAPI::class)
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? {
        // The when's branch value is the task's result; most branches end in Unit, but kinds 2, 6,
        // 14, 16, 19, 20, 23 and 24 return whatever their last call produces.
        return when (kind) {
            0 -> {
                val analysis = argument as GameAnalysis
                // The argument holds the data and the receiver holds the view model, the reverse
                // of several other kinds where the argument is the view model.
                val viewModel = receiver as AnalysisViewModel
                viewModel.loadAnalysis(analysis)
                Unit
            }
            1 -> {
                val tracker = receiver as ScreenTracker
                val event = argument as ScreenEvent
                // The tracker's own dispatcher runs the block, so the caller resumes only after
                // the screen event has been handed on.
                withContext(
                    tracker.dispatcher,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.f_2(
                        tracker,
                        event.index,
                        event.screen,
                        null,
                        4,
                    ),
                )
                Unit
            }
            2 -> {
                val engine = receiver as HttpClientEngine
                // the engine counts as closed once its job is missing or no longer active
                if (engine.coroutineContext[Job]?.isActive != true) {
                    throw ClientEngineClosedException()
                }
                // The engine's response data becomes the task result, so callers get it directly
                // from invoke.
                engine.execute(argument as HttpRequestData)
            }
            3 -> {
                // The invocation value must be the fetched settings JSON; the argument carries the
                // object whose cache receives the parsed result.
                val remoteSettings = argument as oh.c_2
                val settings = value as JSONObject
                Log.d("FirebaseSessions", "Fetched settings: $settings")
                // All four settings start as null and stay null when their key is absent, so
                // missing keys pass through as null rather than as defaults.
                var sessionsEnabled: Boolean? = null
                var samplingRate: Double? = null
                var sessionTimeoutSeconds: Int? = null
                var cacheDuration: Int? = null
                // Without an app_quality object nothing is parsed and every setting, including the
                // cache duration, falls back.
                if (settings.has("app_quality")) {
                    val appQuality = settings.get("app_quality") as JSONObject
                    try {
                        if (appQuality.has("sessions_enabled")) {
                            sessionsEnabled = appQuality.get("sessions_enabled") as Boolean
                        }
                        if (appQuality.has("sampling_rate")) {
                            samplingRate = appQuality.get("sampling_rate") as Double
                        }
                        if (appQuality.has("session_timeout_seconds")) {
                            sessionTimeoutSeconds = appQuality.get("session_timeout_seconds") as Int
                        }
                        if (appQuality.has("cache_duration")) {
                            cacheDuration = appQuality.get("cache_duration") as Int
                        }
                    } catch (e: JSONException) {
                        Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                        // After a parse error, fields read before the failure keep their values
                        // while the cache duration is reset, so the default below applies.
                        cacheDuration = null
                    }
                }
                val cache = remoteSettings.e
                // For example, app_quality containing only sessions_enabled true yields
                // sessionsEnabled true, the other two null, and duration taken from oh.c_2.g.
                val duration = cacheDuration ?: oh.c_2.g
                val updatedTime = remoteSettings.a_4.a().c
                cache.c(oh.h_2(sessionsEnabled, samplingRate, sessionTimeoutSeconds, duration, updatedTime))
                Unit
            }
            4 -> {
                // Kinds 4 and 5 share one store path; kind 5 wraps a single game in a one-element
                // list first.
                val list = argument as List<Game>
                (receiver as GameRepository).storeGames(list)
                Unit
            }
            5 -> {
                val list = listOf(argument as Game)
                (receiver as GameRepository).storeGames(list)
                Unit
            }
            6 -> {
                val gameDatabase = (receiver as GameRepository).database
                val date = argument as LocalDate
                // The database's dispatcher runs the date task and its result is returned as this
                // task's value.
                withContext(gameDatabase.dispatcher, TaskBlock(16, gameDatabase, date, null))
            }
            7 -> {
                val repository = argument as SavedListRepository
                val state = repository.state
                val source = repository.dataSource
                // The loaded value replaces the repository state only after the data-source block
                // completes on its dispatcher.
                state.value = withContext(source.dispatcher, DataSourceBlock(source, null, 0))
                Unit
            }
            8 -> {
                val list = argument as List<*>
                val repository = receiver as SavedListRepository
                // The in-memory state changes before the write, so observers see the new list even
                // while the write on the data-source dispatcher is still in progress.
                repository.state.value = list
                val source = repository.dataSource
                withContext(source.dispatcher, TaskBlock(18, source, list, null))
                Unit
            }
            9 -> {
                val filters = argument as ScheduleFilters
                val repository = receiver as ScheduleFilterRepository
                val store = repository.store
                // The filters flow updates first, whatever happens to the stored copy afterwards.
                repository.filters.value = filters
                if (filters.isEmpty()) {
                    // Empty filters delete the stored key instead of storing an empty encoding.
                    store.remove("schedule-filters")
                    return Unit
                }
                val json = withContext(
                    Dispatchers.IO,
                    EncodeBlock(repository.codec, filters, null, 10),
                ) as String? ?: return Unit
                store.putString("schedule-filters", json)
                Unit
            }
            10 -> {
                val repository = argument as ListSyncRepository
                // Here the list sits in the receiver and the repository in the argument.
                val list = receiver as List<*>
                if (list.isEmpty()) {
                    // An empty list skips both the write and the refresh.
                    return Unit
                }
                val storage = repository.storage
                // The write finishes before the refresh starts, so the refresh runs against
                // storage that already holds the new list.
                withContext(storage.dispatcher, TaskBlock(19, storage, list, null))
                withContext(repository.dispatcher, RefreshBlock(repository, null, 0))
                Unit
            }
            11 -> {
                val repository = argument as TeamRecordsRepository
                // With no stored team records the task returns without touching the records flow.
                val json = repository.store.getString("team-records") as String? ?: return Unit
                val records = withContext(
                    Dispatchers.IO,
                    ParseBlock(repository.codec, json, null, 16),
                ) as Map<*, *>?
                if (records != null) {
                    repository.records.value = records
                }
                Unit
            }
            12 -> {
                val sessions = value as p5.l_2
                val key = (argument as g5.l_2).a_4
                // The session is looked up by the argument's a_4 key and removed from the map in
                // the same step; an unknown key does nothing.
                val session = sessions.a_4.remove(key) as g5.l_2?
                if (session != null) {
                    session.c.m(null)
                    session.b.set(false)
                    session.l.d(null)
                }
                Unit
            }
            13 -> {
                val sessionManager = (receiver as SessionWorker).d
                (sessionManager as p5.m_2).a(SuspendTask(12, 0, null, argument))
                Unit
            }
            14 -> {
                val worker = argument as SessionWorker
                val timerScope = value as p5.z_2
                val applicationContext = worker.applicationContext
                val block = p5.p_2(0, timerScope, worker, null)
                val onIdle = WorkerBlock(4, worker, timerScope, null)
                // The value of this last call is returned as the task result, unlike most
                // branches.
                pq.c0_2.n(oh.d_2(applicationContext, onIdle, block, null, 1))
            }
            15 -> {
                val viewModel = argument as RosterViewModel
                val result = value as Result<*>
                val error = result.exceptionOrNull()
                if (error == null) {
                    viewModel.buildRoster(result.getOrThrow() as RosterResponse)
                } else {
                    Logger.log(4, "onRosterFailed", error, Logger.tagOf(viewModel))
                    // The error message replaces the state only when the state is already a
                    // RosterMessage; any other state is left as it is.
                    if (viewModel.state.value is RosterMessage) {
                        viewModel.mutableState.value = RosterMessage(viewModel.errorMessage)
                    }
                    viewModel.viewModelScope.launch(block = LaunchBlock(viewModel, null, 29))
                }
                Unit
            }
            16 -> {
                try {
                    val api = (receiver as RemoteRepository).api
                    // A null set sends null ids; a set of 3 and 7 sends "3,7".
                    val ids = (argument as Set<*>?)?.joinToString(",")
                    Result.success(api.fetch(ids))
                } catch (e: Throwable) {
                    // Every throwable is caught and turned into a failed Result, so callers check
                    // the Result instead of catching.
                    Failures.onCaught(e)
                    Result.failure(e)
                }
            }
            17 -> {
                val viewModel = argument as MatchupViewModel
                val result = value as Result<*>
                if (result.exceptionOrNull() == null) {
                    val sections = result.getOrThrow() as List<TeamSeasonStatsSection>
                    // Without a current game the sections are dropped and the state is left
                    // untouched.
                    val game = viewModel.currentGame()
                    if (game != null) {
                        val statSections = ArrayList<StatSection>()
                        sections.forEachIndexed { index, section ->
                            val homeStats = section.teamRow(game.homeId)?.stats ?: emptyList()
                            val awayStats = section.teamRow(game.awayId)?.stats ?: emptyList()
                            // A section produces nothing unless both teams have a row with stats.
                            if (awayStats.isNotEmpty() && homeStats.isNotEmpty()) {
                                val rows = ArrayList<StatRow>()
                                // ranks are shown for sections that have them, never for college games
                                val showRanks = section.hasRanks && !game.isCollege
                                // Home stats drive the loop, and the same index selects the
                                // config, the away value and both ranks, so away values beyond the
                                // home count are ignored.
                                homeStats.forEachIndexed { statIndex, homeValue ->
                                    val config = section.matchupConfig.getOrNull(statIndex)
                                    // Excluded or missing configs skip that stat, leaving a gap in
                                    // statIndex but not in the rows.
                                    if (config != null && !config.excluded) {
                                        val awayValue = awayStats.getOrNull(statIndex)
                                        if (awayValue != null) {
                                            val side = MatchupSide.h(awayValue, homeValue, config.order)
                                            // Section 2, stat 5 gives the id "stat-2-5", unique
                                            // within one build.
                                            val rowId = "stat-$index-$statIndex"
                                            val rowLabel = config.label
                                            val secondary = config.secondary
                                            val awayRank = if (showRanks) {
                                                section.teamRow(game.awayId)?.ranks?.getOrNull(statIndex)
                                                    ?.let { RankFormatter.format(it) }
                                            } else {
                                                null
                                            }
                                            // The side returned above decides which of the two
                                            // cells is flagged; at most one cell is flagged, and
                                            // neither is when the side is neither Away nor Home.
                                            val awayCell = StatCell(awayValue, awayRank, side == MatchupSide.Away)
                                            val homeRank = if (showRanks) {
                                                section.teamRow(game.homeId)?.ranks?.getOrNull(statIndex)
                                                    ?.let { RankFormatter.format(it) }
                                            } else {
                                                null
                                            }
                                            val homeCell = StatCell(homeValue, homeRank, side == MatchupSide.Home)
                                            rows.add(StatRow(rowId, rowLabel, secondary, homeCell, awayCell))
                                        }
                                    }
                                }
                                val headerId = "stat-header-$index"
                                var name = section.name
                                if (name.isEmpty()) {
                                    // A section with an empty name falls back to the localized
                                    // stats string.
                                    name = viewModel.strings.getString(R.string.stats)
                                }
                                // A missing team gives an empty short name rather than failing.
                                val homeName = game.homeTeam?.shortName ?: ""
                                val awayName = game.awayTeam?.shortName ?: ""
                                val header = StatHeader(headerId, name, homeName, awayName)
                                statSections.add(StatSection(header, showRanks, ob.a.c0(rows)))
                            }
                        }
                        // When no section had data for both teams, the state is left unchanged.
                        if (statSections.isNotEmpty()) {
                            // The when covers the two state types without an else, so
                            // MatchupContent and MatchupInitial are the only MatchupState types
                            // the language accepts here. Content keeps its summary, details and
                            // extras and swaps only the stats; the initial state becomes content
                            // holding stats alone.
                            val newState = when (val current = viewModel.state.value as MatchupState) {
                                is MatchupContent -> MatchupContent(
                                    current.summary,
                                    current.details,
                                    ob.a.c0(statSections),
                                    current.extras,
                                )
                                is MatchupInitial -> MatchupContent(null, null, ob.a.c0(statSections), null)
                            }
                            viewModel.mutableState.value = newState
                        }
                    }
                } else {
                    viewModel.failureHandler.onFailure()
                }
                Unit
            }
            18 -> {
                val viewModel = argument as NewsViewModel
                val result = value as Result<*>
                val error = result.exceptionOrNull()
                if (error == null) {
                    viewModel.showNews((result.getOrThrow() as NewsItems).teamNews)
                } else {
                    Logger.log(6, null, error, Logger.tagOf(viewModel))
                    // On failure the news list is cleared before the failure handler runs, so
                    // stale items are not left showing.
                    viewModel.showNews(emptyList())
                    viewModel.failureHandler.onFailure()
                }
                Unit
            }
            19 -> {
                val storage = receiver as rg.b_2
                val editLock = storage.b
                // an edit started from inside another edit's callback would deadlock
                if (editLock.get() == true) {
                    throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                // The flag is raised before the edit starts and lowered in finally, so a failing
                // edit cannot leave it set and block later edits.
                editLock.set(true)
                try {
                    // The edit's result is returned as this task's value.
                    storage.c.edit(TaskBlock(argument as bq.l_2, null, 8))
                } finally {
                    editLock.set(false)
                }
            }
            20 -> {
                val data = (receiver as rg.b_2).c.data
                // Only the first emission is read; a missing key or an empty flow both give -1.
                data.firstOrNull()?.get(argument as Preferences.Key<Long>) ?: -1L
            }
            21 -> {
                val viewModel = argument as GameLinesViewModel
                val result = value as Result<*>
                // A failed fetch is ignored here, with no logging or state change.
                if (result.exceptionOrNull() == null) {
                    val previousGames = (result.getOrThrow() as GameDetailsResponse).previousGames
                    // Null previous games leave both the stored games and the lines as they were.
                    if (previousGames != null) {
                        viewModel.previousGames = previousGames
                        viewModel.updateLines()
                    }
                }
                Unit
            }
            22 -> {
                val viewModel = argument as PlayerStatsViewModel
                val result = value as Result<*>
                val error = result.exceptionOrNull()
                if (error == null) {
                    viewModel.showStats(result.getOrThrow() as PlayerStats)
                } else {
                    Logger.log(4, "refreshStats", error, Logger.tagOf(viewModel))
                    // Failures are logged with a tag and then reported to the view model.
                    viewModel.onStatsFailed()
                }
                Unit
            }
            23 -> {
                val gameDatabase = receiver as GameDatabase
                val date = argument as LocalDate
                // Queries from the given day up to the following day, as separate start and end
                // bounds.
                val nextDay = date.plusDays(1L)
                withContext(gameDatabase.dispatcher, QueryBlock(gameDatabase, date, nextDay, null, 3))
            }
            24 -> {
                val gameDatabase = receiver as GameDatabase
                // The week id is bound as a query argument rather than placed in the SQL text.
                val cursor = gameDatabase.helper.readableDatabase
                    .rawQuery(
                        "SELECT json FROM game WHERE week_id = ? ORDER BY start_time_str asc",
                        arrayOf(argument as String),
                    )
                // readGames consumes the cursor and its result is this task's value.
                gameDatabase.readGames(cursor)
            }
            25 -> {
                val viewModel = argument as SeasonStatsViewModel
                val result = value as Result<*>
                val error = result.exceptionOrNull()
                if (error == null) {
                    viewModel.showStats(result.getOrThrow() as PlayerStats)
                } else {
                    Logger.log(6, null, error, Logger.tagOf(viewModel))
                    // The error message is shown only when no items are loaded yet, so a failed
                    // refresh keeps stats already on screen.
                    if ((viewModel.state.value as SeasonStatsState).items.isEmpty()) {
                        val mutableState = viewModel.mutableState
                        val current = mutableState.value as SeasonStatsState
                        mutableState.value = SeasonStatsState.withMessage(current, viewModel.errorMessage)
                    }
                    viewModel.failureHandler.onFailure()
                }
                Unit
            }
            26 -> {
                val preferences = value as MutablePreferences
                // Used as an edit callback: the invocation value is the editable preferences and
                // label is the number stored under the store's key.
                preferences[(argument as SettingsStore).numberKey] = label
                Unit
            }
            27 -> {
                val store = receiver as SettingsStore
                val dataStore = store.dataStore(store.context)
                // The number may be null; it is passed unchanged to the settings block that runs
                // inside the edit.
                val number = argument as Long?
                dataStore.edit(SettingsBlock(15, store, number, null))
                Unit
            }
            28 -> {
                val preferences = value as MutablePreferences
                // Same pattern as kind 26, storing label under the theme key.
                preferences[(argument as ThemeSettings).themeKey] = label
                Unit
            }
            else -> {
                // Any kind not matched above ends here, including negative values and numbers
                // above 28.
                val themeSettings = receiver as ThemeSettings
                val theme = argument as Theme
                val dataStore = themeSettings.dataStore(themeSettings.context)
                // Suspends until the data store has applied the theme edit.
                dataStore.edit(ThemeBlock(theme, themeSettings, null))
                Unit
            }
        }
    }
}
