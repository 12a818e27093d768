/*
 * Packs many unrelated suspending bodies into one function object: each constructor fixes kind and
 * stores its inputs in the slots extra and first through fifth, and invoke casts those slots back
 * to the types the chosen body expects. The bodies cover a pointer-input block, running a block
 * while a lifecycle holds a state, registering a table observer that feeds a channel, a per-URL
 * media file cache, widget sessions, HTTP cache responses, schedule game queries built as SQL,
 * settings migrations, parallel loads, play detail state, value animation and mutually exclusive
 * mutations. Kinds 6 and 7 build a kind 9 task and run it on the game database's dispatcher. The
 * meaning of a slot depends entirely on kind, so a constructor and the branch it feeds must agree
 * on slot order, or invoke fails with a ClassCastException. The argument to invoke is a coroutine
 * scope, a session manager, a response or migration data, depending on kind.
 */
package app.compose.lambda

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.view.View
import androidx.compose.animation.core.MutationInterruptedException
import androidx.glance.appwidget.AppWidgetSession
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.impl.WorkDatabase_Impl
import animation.AnimateValueTask
import bases.BasesState
import com.moloco.sdk.internal.MolocoLogger
import com.selterex.domain.model.schedule.ScheduleWeek
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import config.DefaultAppProvider
import database.GameDatabase
import datetime.DateStrings
import java.io.File
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import loading.LoadRequest
import matchup.MatchupMapper
import matchup.MatchupState
import playdetail.PitchMapper
import playdetail.PlayDetailState
import playdetail.PlayDetailViewModel
import app.data.GameRepository

/**
 * A suspending block whose body is selected by [kind]; the values each body reads are
 * captured when the task is constructed.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask private constructor(
    private val kind: Int,
    private val extra: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Leaves extra and the first three slots null, so it suits only a kind whose body reads just
     * fourth and fifth, such as 3, 15 or the default branch.
     */
    constructor(kind: Int, fourth: Any?, fifth: Any?) : this(kind, null, null, null, null, fourth, fifth)

    /**
     * Feeds kind 4: context goes to first, widgetId to second, widget to third, options to fourth
     * and block to fifth; invoke must then receive the p5.l_2 session manager as its argument.
     */
    constructor(
        context: Context,
        widgetId: g5.c_2,
        widget: lm.d_2,
        options: Bundle,
        block: suspend (Any?, Any?) -> Any?,
    ) : this(4, null, context, widgetId, widget, options, block)

    /**
     * Feeds kind 1: lifecycle goes to second, state to third, scope to fourth and block to fifth,
     * leaving first unused.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit,
    ) : this(1, null, null, lifecycle, state, scope, block)

    /**
     * Feeds kind 9, the only kind that reads extra; kinds 6 and 7 build it with exactly one of
     * date and weekId set.
     */
    constructor(
        filters: ScheduleFilters,
        favoriteTeamIds: Set<*>,
        pollTeamIds: ArrayList<*>,
        date: LocalDate?,
        weekId: String?,
        gameDatabase: GameDatabase,
    ) : this(9, filters, favoriteTeamIds, pollTeamIds, date, weekId, gameDatabase)

    /**
     * Stores the five values in order and leaves extra null; kind comes last so this signature
     * does not clash with the other constructors.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, null, first, second, third, fourth, fifth)

    /**
     * Same as the five-value form but with first left null.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, null, null, second, third, fourth, fifth)

    /**
     * Feeds kind 11 and reorders its inputs: values is stored in fourth and block in second, and
     * launchAllTasks reads them back by those slots.
     */
    constructor(
        requests: ArrayList<*>,
        values: Map<*, *>,
        block: Function3<*, *, *, *>,
        action: Function1<*, *>,
        callback: Function1<*, *>,
    ) : this(11, null, requests, block, action, values, callback)

    /**
     * Feeds kind 13; only fifth is set.
     */
    constructor(viewModel: PlayDetailViewModel) : this(13, null, null, null, null, null, viewModel)

    /**
     * Feeds kind 15, handled by mutateExclusively.
     */
    constructor(mutatorMutex: w.k0_2, block: suspend () -> Any?) :
        this(15, null, null, null, null, mutatorMutex, block)

    /**
     * Feeds kind 16, which has no branch of its own and so runs in the else branch of invoke.
     */
    constructor(mutatorMutex: y.x0_2, block: suspend () -> Any?) :
        this(16, null, null, null, null, mutatorMutex, block)

    /**
     * Dispatches on kind; most branches return Unit, while kinds 3, 5, 6, 7, 9, 10 and 11 return a
     * computed value, and kind 5 returns null for an empty body.
     */
    override suspend fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                // The first slot must be both an n2.v_2 and a Density, since the same object is
                // cast to each.
                val pointerScope = first as n2.v_2
                val pressScope = q1_2(pointerScope as androidx.compose.ui.unit.Density)
                // Returns Unit only after f3_2.c returns, so this body takes as long as that call.
                f3_2.c(
                    pointerScope,
                    a3_2(
                        argument as CoroutineScope,
                        second as Function3<Any?, Any?, Any?, Any?>,
                        third as Function1<Any?, Any?>,
                        fourth as Function1<Any?, Any?>,
                        fifth as Function1<Any?, Any?>,
                        pressScope,
                        null,
                    ),
                )
                return Unit
            }
            1 -> {
                val lifecycle = second as Lifecycle
                // A destroyed lifecycle never moves again, so nothing is registered and the block
                // never runs.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    return Unit
                }
                // Holders let the observer created inside the suspend block publish its job and
                // itself, so the finally block can reach both after resumption or cancellation.
                val launchedJob = Ref.ObjectRef<Job?>()
                val observer = Ref.ObjectRef<LifecycleObserver?>()
                try {
                    val state = third as Lifecycle.State
                    val parentScope = fourth as CoroutineScope
                    // Suspends until the continuation handed to the observer is resumed or the
                    // caller is cancelled; either way the finally block runs.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val startEvent = Lifecycle.Event.upTo(state)
                        val cancelEvent = Lifecycle.Event.downFrom(state)
                        val mutex = Mutex()
                        val lifecycleObserver = androidx.lifecycle.o0_2(
                            startEvent,
                            launchedJob,
                            parentScope,
                            cancelEvent,
                            continuation,
                            mutex,
                            fifth as Function2<Any?, Any?, Any?>,
                        )
                        observer.element = lifecycleObserver
                        // With LifecycleRegistry, addObserver replays the events up to the current
                        // state right away, so a lifecycle already past state sends startEvent
                        // during this call.
                        lifecycle.addObserver(lifecycleObserver)
                    }
                } finally {
                    // Cancelling the job and removing the observer here keeps neither the block
                    // nor the observer alive once this call ends, even on cancellation.
                    launchedJob.element?.cancel(null)
                    val registered = observer.element
                    if (registered != null) {
                        lifecycle.removeObserver(registered)
                    }
                }
                return Unit
            }
            2 -> {
                val observer = second as ea.s_2
                // Names are lowercased with Locale.US for each map lookup, so "Game" and "game"
                // reach the same entry.
                val tracker = (first as WorkDatabase_Impl).e
                // View names are expanded to the tables they read from.
                val tableNames = buildSet {
                    // The set drops duplicates, so a view over table A listed together with A
                    // itself yields A once.
                    for (tableName in observer.b as Array<String>) {
                        val lowerName = tableName.lowercase(Locale.US)
                        if (tracker.c.containsKey(lowerName)) {
                            addAll(tracker.c[tableName.lowercase(Locale.US)]!! as Collection<String>)
                        } else {
                            add(tableName)
                        }
                    }
                }.toTypedArray()
                // Every name must resolve to an id; one unknown name throws before the observer
                // map or the counts are touched.
                val tableIdList = ArrayList<Int>(tableNames.size)
                for (tableName in tableNames) {
                    val tableId = tracker.d[tableName.lowercase(Locale.US)] as Int?
                        ?: throw IllegalArgumentException("There is no table with name $tableName")
                    tableIdList.add(tableId)
                }
                val tableIds = tableIdList.toIntArray()
                val wrapper = c9.g_2(observer, tableIds, tableNames)
                // Holding the lock on tracker.j makes the lookup and the append one step, so two
                // callers cannot both add the same observer.
                val existing = synchronized(tracker.j) {
                    val observers = tracker.j
                    val entry = observers.a(observer)
                    // An observer already present keeps its earlier wrapper, and the non-null
                    // result skips the count update below.
                    if (entry != null) {
                        entry.b
                    } else {
                        // Appends the wrapper as the last entry of the observer map.
                        val newEntry = q.c_2(observer, wrapper)
                        // Links the new entry after the previous tail in both directions, or makes
                        // it both head and tail when the map is empty.
                        observers.d++
                        val last = observers.b
                        if (last == null) {
                            observers.a = newEntry
                            observers.b = newEntry
                        } else {
                            last.c = newEntry
                            newEntry.d = last
                            observers.b = newEntry
                        }
                        null
                    }
                }
                // Only a new registration raises table counts, so repeating a registration does
                // not count a table twice.
                if (existing == null) {
                    val tableTracker = tracker.i
                    val trackedIds = tableIds.copyOf()
                    var needsSync = false
                    synchronized(tableTracker) {
                        for (tableId in trackedIds) {
                            // Counts are per table id; if two observers watch table 3, the first
                            // raises its count from 0 to 1 and requests a sync, the second only
                            // raises it to 2.
                            val counts = tableTracker.d as LongArray
                            val previous = counts[tableId]
                            counts[tableId] = previous + 1
                            if (previous == 0L) {
                                tableTracker.c = true
                                needsSync = true
                            }
                        }
                    }
                    if (needsSync) {
                        val roomDatabase = tracker.a
                        val sqliteDatabase = roomDatabase.a
                        // The sync is skipped while the database is not open.
                        if (sqliteDatabase != null && sqliteDatabase.a.isOpen) {
                            tracker.d(roomDatabase.g().K())
                        }
                    }
                }
                // Each element received from third triggers one call on fourth, whose result is
                // sent to fifth; the loop ends when third is closed, and the finally block passes
                // the observer to tracker.b even on failure or cancellation.
                try {
                    // send suspends while fifth has no room, so calls are paced by the consumer of
                    // fifth.
                    for (ignored in third as ReceiveChannel<*>) {
                        val value = (fourth as com.moloco.sdk.acm.db.h_2).call()
                        (fifth as SendChannel<Any?>).send(value)
                    }
                } finally {
                    tracker.b(observer)
                }
                return Unit
            }
            3 -> {
                val url = fourth as String
                val repository = fifth as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j_2
                // An empty URL returns f_2.k at once, before any lock or file access.
                if (url.length == 0) {
                    return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2.k
                }
                // One Mutex per URL serializes work on the same URL while different URLs proceed
                // together; getOrPut on the concurrent map always hands every caller the one
                // stored Mutex.
                val mutex = (repository.e as ConcurrentHashMap<String, Mutex>).getOrPut(url) { Mutex() }
                return mutex.withLock {
                    try {
                        // The storage directory result is one of two types; anything else throws,
                        // and the catch below turns it into an error result.
                        when (val storageDir = repository.b()) {
                            is com.moloco.sdk.internal.b0_2 -> {
                                val error = storageDir.a as com.moloco.sdk.internal.q_2
                                MolocoLogger.warn(
                                    "MediaCacheRepository",
                                    "Failed to retrieve storageDir with error code: " + error.b,
                                )
                                // Error code 100 gives f_2.c, 101 gives f_2.b, 102 gives f_2.a and
                                // any other code gives f_2.d.
                                return when (error.b) {
                                    100 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2.c
                                    101 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2.b
                                    102 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2.a
                                    else -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2.d
                                }
                            }
                            is com.moloco.sdk.internal.c0_2 -> {
                                val directory = storageDir.a as File
                                val fileName = ea.e_2.p(url)
                                val dstFile = File(directory, fileName)
                                // An existing file counts as cached only while the companion file
                                // from hh.u_2.k does not exist; when it does, the file is deleted
                                // and downloaded again.
                                if (dstFile.exists()) {
                                    if (!dstFile.exists() || !hh.u_2.k(dstFile).exists()) {
                                        MolocoLogger.info("MediaCacheRepository", "Found asset in cache: " + url)
                                        return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h_2(dstFile)
                                    }
                                    MolocoLogger.info(
                                        "MediaCacheRepository",
                                        "Media file was partially downloaded by ChunkedMediaDownloader. Deleting the file and redownloading",
                                    )
                                    dstFile.delete()
                                }
                                // Downloading to the name plus "TEMP" and renaming afterwards
                                // keeps the final name absent until a download completes; a
                                // leftover temp file is removed first.
                                val tmpFile = File(directory, fileName + "TEMP")
                                MolocoLogger.debug(
                                    "MediaCacheRepository",
                                    "Asset not found in cache. Downloading to tmp file[already exists == " + tmpFile.exists() + "]",
                                )
                                if (tmpFile.exists()) {
                                    tmpFile.delete()
                                }
                                // The download runs on the IO dispatcher while the per-URL lock
                                // stays held.
                                val downloaded = withContext(
                                    Dispatchers.IO,
                                    cj.i_2(repository.a, url, tmpFile, null) as suspend CoroutineScope.() -> Any?,
                                ) as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2
                                // Any result other than an h_2 is returned as it is, and the temp
                                // file is not renamed.
                                if (downloaded !is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h_2) {
                                    return downloaded
                                }
                                MolocoLogger.debug("MediaCacheRepository", "Renaming tmp file to dst file")
                                // A failed rename returns f_2.p, and the temp file stays where it
                                // is.
                                if (tmpFile.renameTo(dstFile)) {
                                    return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h_2(dstFile)
                                }
                                MolocoLogger.info(
                                    "MediaCacheRepository",
                                    "Renaming to dst file failed, dstFile exists: " + dstFile.exists(),
                                )
                                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.f_2.p
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } catch (e: Exception) {
                        // Any Exception thrown while holding the lock is logged and returned as
                        // l_2.a(e) instead of being rethrown.
                        MolocoLogger.error("MediaCacheRepository", "Failed to fetch media from url: " + url, e)
                        return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.l_2.a(e)
                    }
                }
            }
            4 -> {
                val context = first as Context
                val widgetId = second as g5.c_2
                val appWidgetId = widgetId.a_4
                val sessionManager = argument as p5.l_2
                // A session is created and handed to the manager only when sessionManager.a
                // returns false for this widget key.
                if (!sessionManager.a(context, hc.a.w(appWidgetId))) {
                    sessionManager.b(context, AppWidgetSession(third as lm.d_2, widgetId, fourth as Bundle))
                }
                // The cast fails if the manager's map holds no session under the key, so the step
                // above must leave one there.
                val session = sessionManager.a_4.get(hc.a.w(appWidgetId)) as AppWidgetSession
                (fifth as suspend (Any?, Any?) -> Any?)(sessionManager, session)
                return Unit
            }
            5 -> {
                val snapshot = second as Ref.ObjectRef<Any?>
                val cacheResponse = fourth as Ref.ObjectRef<Any?>
                val fetcher = third as hb.o_2
                val diskCacheKey = fetcher.a_4
                val response = argument as hb.r_2
                // The snapshot is replaced by the result of hb.o_2.c, which receives the old
                // snapshot, the cached response and the network response.
                snapshot.element = hb.o_2.c(
                    fetcher,
                    snapshot.element as bb.h_2?,
                    cacheResponse.element as hb.r_2?,
                    response,
                )
                // A non-null snapshot is served from the cache: its response and source are read
                // back and the result is still tagged NETWORK.
                if (snapshot.element != null) {
                    cacheResponse.element = fetcher.i(snapshot.element as bb.h_2)
                    val source = fetcher.h(snapshot.element!! as bb.h_2)
                    val contentType = (cacheResponse.element as hb.r_2?)?.d?.a()
                    return cb.i_2(source, hb.o_2.f(diskCacheKey, contentType), ab.h_2.NETWORK)
                }
                // Without a snapshot the network body is required; a null body throws.
                val body = response.e ?: throw IllegalStateException("body == null")
                val buffer = nf.b_2.L(body) as ds.h_2
                // A body that buffers zero bytes yields null instead of a result.
                return if (buffer.b > 0L) {
                    cb.i_2(ab.s_2(buffer, fetcher.e(), null), hb.o_2.f(diskCacheKey, response.d.a()), ab.h_2.NETWORK)
                } else {
                    null
                }
            }
            // Fourth holds the filters here, while kind 9 expects them in extra, so the arguments
            // are reordered for the inner task.
            6 -> {
                val repository = first as GameRepository
                val gameDatabase = repository.database
                // The query runs on the database's dispatcher, and mapGames turns the rows into
                // the returned list.
                val games = withContext(
                    gameDatabase.dispatcher as CoroutineDispatcher,
                    SuspendTask(
                        fourth as ScheduleFilters,
                        second as Set<*>,
                        third as ArrayList<*>,
                        fifth as LocalDate?,
                        null,
                        gameDatabase,
                    ) as suspend CoroutineScope.() -> Any?,
                )
                return GameRepository.mapGames(repository, games as List<*>)
            }
            // Same as kind 6, but the games are selected by the week id of fifth instead of by
            // date.
            7 -> {
                val repository = first as GameRepository
                val gameDatabase = repository.database
                val weekId = (fifth as ScheduleWeek).weekId
                val games = withContext(
                    gameDatabase.dispatcher as CoroutineDispatcher,
                    SuspendTask(
                        fourth as ScheduleFilters,
                        second as Set<*>,
                        third as ArrayList<*>,
                        null,
                        weekId,
                        gameDatabase,
                    ) as suspend CoroutineScope.() -> Any?,
                )
                return GameRepository.mapGames(repository, games as List<*>)
            }
            8 -> return runRecomposition()
            9 -> return queryGames()
            10 -> return migrateSettings(argument)
            11 -> return launchAllTasks(argument)
            12 -> return awaitLifecycleAndClear(argument)
            13 -> return buildBaseballPlayState()
            14 -> return collectFlowInto(argument)
            15 -> return mutateExclusively(argument)
            else -> {
                // Any kind outside 0 to 15 reaches this branch, and fourth must then be a y.x0_2,
                // as the kind 16 constructor stores it.
                val mutatorMutex = fourth as y.x0_2
                // The scope's context must contain a Job, or the non-null assertion throws.
                val job = (argument as CoroutineScope).coroutineContext[Job]!!
                val mutator = y.w0_2(y.v0_2.Default, job)
                // The mutator is handed to y.x0_2.a before the lock is taken, so that call happens
                // even while another block holds the lock.
                y.x0_2.a(mutatorMutex, mutator)
                // Lock b lets only one block run at a time; the finally block runs whether the
                // block returns, throws or is cancelled.
                return mutatorMutex.b.withLock {
                    try {
                        (fifth as suspend () -> Any?)()
                    } finally {
                        val currentMutator = mutatorMutex.a
                        // Clears the mutator unless another one has replaced it.
                        while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancellation is swallowed silently; any other Throwable is passed to session.a and then
     * cancels fifth with a CancellationException that carries it as cause.
     */
    private suspend fun runRecomposition(): Any? {
        val context = third as Context
        val session = second as AppWidgetSession
        try {
            (first as i1.y_2).B(q1.d_2(true, -1784282257, g5.j_2(context, session)))
            (fourth as i1.y1_2).H()
        } catch (e: CancellationException) {
            // Cancellation ends recomposition without reporting an error.
        } catch (e: Throwable) {
            session.a(context, e)
            (fifth as p5.z_2).cancel(CancellationException("Error in recomposition coroutine", e))
        }
        return Unit
    }

    /**
     * Builds the SQL text step by step; the conference join is added only when college divisions
     * are filtered, as only those conditions read conference columns.
     */
    private suspend fun queryGames(): Any? {
        val filters = extra as ScheduleFilters
        val favoriteTeamIds = first as Set<*>
        val pollTeamIds = second as ArrayList<*>
        val gameDatabase = fifth as GameDatabase
        var sql = if (filters.collegeDivisions.isNotEmpty()) {
            "SELECT DISTINCT game.* FROM game JOIN team ON game.home_id = team.id OR game.away_id = team.id JOIN conference ON team.conference_id = conference.id"
        } else {
            "SELECT DISTINCT game.* FROM game JOIN team ON game.home_id = team.id OR game.away_id = team.id"
        }
        val conditions = ArrayList<String>()
        val divisionKeys = ArrayList<String>()
        if (filters.teams.isNotEmpty()) {
            // Ids are joined into the SQL text, so teams 3 and 7 produce "team.id IN (3,7)".
            conditions.add("team.id IN (" + filters.teams.joinToString(",") + ")")
        }
        if (filters.teamFavorites && favoriteTeamIds.isNotEmpty()) {
            conditions.add("team.id IN (" + favoriteTeamIds.joinToString(",") + ")")
        }
        if (filters.conferences.isNotEmpty()) {
            conditions.add("team.conference_id IN (" + filters.conferences.joinToString(",") + ")")
        }
        if (filters.divisions.isNotEmpty()) {
            conditions.add("team.division_id IN (" + filters.divisions.joinToString(",") + ")")
        }
        if (filters.polls && pollTeamIds.isNotEmpty()) {
            conditions.add("team.id IN (" + pollTeamIds.joinToString(",") + ")")
        }
        // Each division adds its own placeholder and key in the same order, so two divisions add
        // two "= ?" conditions and two keys that line up.
        if (filters.collegeDivisions.isNotEmpty()) {
            for (collegeDivision in filters.collegeDivisions) {
                conditions.add("conference.college_division = ?")
                divisionKeys.add(collegeDivision.key.toString())
            }
        }
        var args = arrayOf<String>()
        val date = third as LocalDate?
        if (date != null) {
            // Selects one day as a half-open range from the key of the date up to, but excluding,
            // the key of the next day.
            sql = sql + " WHERE start_time_str >= ? AND start_time_str < ?"
            args = arrayOf(DateStrings.toDateKey(date), DateStrings.toDateKey(date.plusDays(1L)))
        }
        val weekId = fourth as String?
        if (weekId != null) {
            sql = sql + " WHERE week_id = ?"
            args = arrayOf(weekId)
        }
        if (conditions.isNotEmpty()) {
            // The conditions are joined with OR, so a game matches when any of its teams meets any
            // condition; the division keys follow the date or week arguments to match the
            // placeholder order.
            sql = sql + " AND (" + conditions.joinToString(" OR ") + ")"
            args = args + divisionKeys
        }
        val query = sql + " ORDER BY start_time_str ASC"
        // The raw cursor goes straight to readGames, which builds the returned value.
        val cursor = (gameDatabase.openHelper as SQLiteOpenHelper).readableDatabase.rawQuery(query, args)
        return gameDatabase.readGames(cursor)
    }

    /**
     * Applies the migrations in list order, each one whose check a accepts the current data; the
     * output of one becomes the input of the next, and every applied migration adds one entry to
     * the shared list in fifth.
     */
    private suspend fun migrateSettings(data: Any?): Any? {
        val cleanups = fifth as ArrayList<Any?>
        var currentData = data
        for (migration in fourth as List<v4.c_2>) {
            if (migration.a(currentData)) {
                cleanups.add(cm.e_2(migration, null, 5))
                currentData = migration.b(v4.e_2(migration.e.value as SharedPreferences, migration.f), currentData)
            }
        }
        return currentData
    }

    /**
     * Starts one async per request in the caller's scope, so all loads run concurrently; awaitAll
     * returns their results in request order, throws as soon as one fails, and returns an empty
     * list for no requests.
     */
    private suspend fun launchAllTasks(scope: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val tasks = (first as ArrayList<LoadRequest>).map { request ->
            coroutineScope.async(
                block = LoadRequestTask(
                    request.key,
                    fourth as Map<*, *>,
                    second as Function3<*, *, *, *>,
                    third as Function1<*, *>,
                    fifth as Function1<*, *>,
                    null,
                ) as suspend CoroutineScope.() -> Any?,
            )
        }
        return tasks.awaitAll()
    }

    /**
     * If first holds a motion scale, it is set from the current flow value and a collector is
     * launched; the call on second is then awaited, and the finally block cancels the collector
     * and removes the observer however that call ends.
     */
    private suspend fun awaitLifecycleAndClear(scope: Any?): Any? {
        val observer = fourth as u2.q2_2
        val owner = third as LifecycleOwner
        val coroutineScope = scope as CoroutineScope
        var scaleJob: Job? = null
        try {
            val motionScale = (first as Ref.ObjectRef<*>).element as u2.u1_2?
            if (motionScale != null) {
                val scaleFlow = u2.s2_2.a((fifth as View).context.applicationContext)
                motionScale.a.l((scaleFlow.value as Number).toFloat())
                scaleJob = coroutineScope.launch(
                    block = sq.r_2(14, scaleFlow, motionScale, null) as suspend CoroutineScope.() -> Unit,
                )
            }
            (second as i1.y1_2).H()
        } finally {
            scaleJob?.cancel(null)
            owner.lifecycle.removeObserver(observer)
        }
        return Unit
    }

    /**
     * Uses the first inning holding a play with the wanted id and returns right after; notFound is
     * set only when the game is missing or no inning holds that play.
     */
    private suspend fun buildBaseballPlayState(): Any? {
        val viewModel = fifth as PlayDetailViewModel
        val game = viewModel.repository.getGame(viewModel.gameId)
        if (game != null) {
            val innings = game.plays?.innings
            if (innings != null) {
                for (inning in innings) {
                    val plays = inning.plays ?: continue
                    val play = plays.firstOrNull { it.id == viewModel.playId } ?: continue
                    // In the bottom half the home team bats, so the away team pitches.
                    val pitchingTeam = if (inning.bottom) game.awayTeam else game.homeTeam
                    val battingTeam = if (inning.bottom) game.homeTeam else game.awayTeam
                    val playState = viewModel.playState
                    val app = (viewModel.appProvider as DefaultAppProvider).app
                    val enabled = viewModel.featureSettings.isEnabled()
                    // The state stays null, clearing playState, unless the play has a pitcher, a
                    // batter and at least one pitch.
                    var state: PlayDetailState? = null
                    val pitcher = play.pitcher
                    if (pitcher != null) {
                        val batter = play.batter
                        if (batter != null) {
                            val pitches = play.pitches
                            if (pitches != null && !pitches.isEmpty()) {
                                val pitcherState = MatchupMapper.pitcherState(pitcher, pitchingTeam, app)
                                val batterState = MatchupMapper.batterState(batter, battingTeam, app)
                                val battingSide = batter.battingSideNow
                                val pitchSequence = PitchMapper.toPitchSequence(
                                    pitches,
                                    if (battingSide != null) PitchMapper.toSide(battingSide) else null,
                                )
                                val matchup = MatchupState(pitcherState, batterState, null, enabled, pitchSequence)
                                var outs: String? = null
                                val outsBeforePlay = play.outsBeforePlay
                                if (outsBeforePlay != null) {
                                    // Zero outs gives "No outs", one gives "1 Out" and two gives
                                    // "2 Outs".
                                    outs = when (val count = outsBeforePlay.toInt()) {
                                        0 -> "No outs"
                                        1 -> "1 Out"
                                        else -> "$count Outs"
                                    }
                                }
                                // A base counts as occupied only when its entry is 1; runners [1,
                                // 0, 1] mark first and third, and a missing or short list leaves
                                // the rest empty.
                                val onFirst = play.runners?.getOrNull(0) == 1
                                val onSecond = play.runners?.getOrNull(1) == 1
                                val onThird = play.runners?.getOrNull(2) == 1
                                val bases = BasesState(null, onFirst, onSecond, onThird, null)
                                state = PlayDetailState(matchup, outs, bases, play.event ?: "", play.description ?: "")
                            }
                        }
                    }
                    playState.value = state
                    return Unit
                }
            }
        }
        viewModel.notFound.value = true
        return Unit
    }

    /**
     * Each animation is launched without waiting, and the loop ends when the channel is closed.
     */
    private suspend fun collectFlowInto(scope: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val channel = second as ReceiveChannel<Any?>
        for (received in channel) {
            // Uses the next queued value instead when one is already waiting.
            val latest = channel.tryReceive().getOrNull() ?: received
            coroutineScope.launch(
                block = AnimateValueTask(
                    latest,
                    third as w.b_2,
                    fourth as i1.a1,
                    fifth as i1.a1,
                    null,
                    10,
                    false,
                ) as suspend CoroutineScope.() -> Unit,
            )
        }
        return Unit
    }

    /**
     * Installs a new mutator for the caller's job in place of any current one, interrupts the
     * replaced mutator with MutationInterruptedException, then runs the block under lock b.
     */
    private suspend fun mutateExclusively(scope: Any?): Any? {
        val mutatorMutex = fourth as w.k0_2
        val job = (scope as CoroutineScope).coroutineContext[Job]!!
        val mutator = w.j0_2(job)
        val currentMutator = mutatorMutex.a
        replace@ while (true) {
            val previous = currentMutator.get() as w.j0_2?
            if (previous != null) {
                val priority = w.i0_2.Default
                if (priority.compareTo(priority) < 0) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            // The compare-and-set is retried while the slot still holds previous; once another
            // mutator has taken the slot, the outer loop reads it again.
            do {
                if (currentMutator.compareAndSet(previous, mutator)) {
                    if (previous != null) {
                        previous.a.cancel(MutationInterruptedException())
                    }
                    break@replace
                }
            } while (currentMutator.get() === previous)
        }
        // Waits for any block still holding lock b, so the interrupted mutation finishes unwinding
        // before this block starts.
        return mutatorMutex.b.withLock {
            try {
                (fifth as suspend () -> Any?)()
            } finally {
                // Clears the mutator unless another one has replaced it.
                while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                }
            }
        }
    }
}
