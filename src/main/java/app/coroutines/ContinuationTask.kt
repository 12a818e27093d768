/*
 * Holds one suspend function object that runs one of many unrelated coroutine bodies, chosen by an
 * integer case. The bodies include HTTP request timeouts, preference edits, SQLite settings writes
 * and game queries, channel sends, flow forwarding, snapshot observation, starting work and
 * completing futures. Each constructor packs its arguments into three untyped slots plus the case
 * number, and invoke casts them back for the chosen case, so slot types that do not match throw
 * ClassCastException at run time. The receiver passed to invoke is also read per case, as a
 * CoroutineScope, FlowCollector, ProducerScope or other type. Most cases return Unit, while cases
 * 1, 3, 4, 8, 19 and 22 return the value their work produces.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Build
import android.view.InputEvent
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.AnchoredDragFinishedSignal
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.work.ListenableWorker
import androidx.work.Logger
import app.data.GameRepository
import app.datastore.PreferenceStore
import app.schedule.ScheduleType
import app.teamschedule.TeamScheduleViewModel
import app.ui.components2.TaggedHolder
import app.util.AppLogger
import app.util.DateUtil
import app.store.q_2
import app.functions2.q2_2
import app.functions2.r1_2
import app.functions2.s2_2
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import java.io.File
import java.time.LocalDate
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import app.coroutines2.s1_2
import u2.o1_2
import w.n1_2
import w.q1_2

/**
 * Coroutine body shared by several call sites; [caseId] selects which body runs and
 * the three captured arguments are interpreted accordingly.
 */
class ContinuationTask(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val caseId: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves firstArg null, so any case that casts firstArg to a non-null type would throw; case 2
     * reads a null firstArg as a request to delete.
     */
    constructor(caseId: Int, secondArg: Any?, thirdArg: Any?) : this(null, secondArg, thirdArg, caseId)

    /**
     * Leaves firstArg and secondArg null, which suits cases that read only thirdArg and the
     * receiver, such as 7, 10, 14 and 18.
     */
    constructor(thirdArg: Any?, caseId: Int) : this(null, null, thirdArg, caseId)

    /**
     * Puts the block in secondArg and the completer in thirdArg under case 17, so invoke must be
     * called with a CoroutineScope receiver for the block to run in.
     */
    constructor(
        block: suspend CoroutineScope.() -> Any?,
        completer: CallbackToFutureAdapter.Completer<Any?>,
    ) : this(null, block, completer, 17)

    /**
     * Puts the value in firstArg, the store in secondArg and the key in thirdArg under case 1; a
     * null value removes the key.
     */
    constructor(
        preferenceStore: PreferenceStore,
        key: Preferences.Key<Long>,
        value: Long?,
    ) : this(value, preferenceStore, key, 1)

    /**
     * Any caseId without its own branch, including negative numbers, falls to the final else
     * branch, which expects its own slot types.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (caseId) {
            0 -> {
                val request = secondArg as HttpRequestBuilder
                // kotlinx delay takes milliseconds, so firstArg is the timeout in ms; if this
                // coroutine is cancelled during the wait, the job below is never cancelled.
                delay(firstArg as Long)
                // The exception's message becomes the cancellation message below, and the !! there
                // throws if that message is null.
                val cause = HttpRequestTimeoutException(request)
                val logger = po.a1.a
                if (logger.isTraceEnabled) {
                    logger.trace("Request timeout: ${request.url}")
                }
                (thirdArg as Job).cancel(cause.message!!, cause)
                return Unit
            }
            1 -> {
                val key = thirdArg as Preferences.Key<Long>
                // A null value removes the key instead of storing null, and the case returns the
                // preferences that edit produces.
                val value = firstArg as Long?
                return (secondArg as PreferenceStore).store.edit { preferences ->
                    if (value == null) preferences.remove(key) else preferences[key] = value
                }
            }
            2 -> {
                val className = thirdArg as String?
                val repository = secondArg as GameRepository
                // A null json deletes the setting for className instead of writing a row.
                val json = firstArg as String?
                if (json != null) {
                    // The writable database is opened before the try, so a failure to open it
                    // reaches the caller instead of being logged.
                    val writableDatabase = (repository.helper as SQLiteOpenHelper).writableDatabase
                    try {
                        val values = ContentValues()
                        values.put("json", json)
                        values.put("class", className)
                        // replaceOrThrow replaces any row that clashes on a unique key and throws
                        // on failure; the catch below only logs with the repository's tag, so a
                        // failed write does not reach the caller.
                        writableDatabase.replaceOrThrow("settings", null, values)
                    } catch (error: Throwable) {
                        AppLogger.log(6, null, error, AppLogger.tagOf(repository))
                    }
                } else {
                    repository.deleteSetting(className)
                }
                return Unit
            }
            3 -> {
                val holder = firstArg as TaggedHolder
                // Both bounds are inclusive and are compared as strings, so DateUtil.format must
                // produce text that sorts in date order for the range to match the intended dates;
                // rows come back in ascending start order.
                val cursor = (holder.helper as SQLiteOpenHelper).readableDatabase.rawQuery(
                    "SELECT json FROM game WHERE start_time_str >= ? AND start_time_str  <= ? ORDER BY start_time_str asc",
                    arrayOf(DateUtil.format(secondArg as LocalDate), DateUtil.format(thirdArg as LocalDate)),
                )
                return holder.readGames(cursor)
            }
            4 -> {
                // runCatching catches every Throwable from send, cancellation included, and turns
                // it into a closed ChannelResult that carries the exception; a successful send
                // yields a ChannelResult wrapping Unit.
                val result = runCatching { (secondArg as SendChannel<Any?>).send(thirdArg) }
                return ChannelResult<Unit>(
                    if (result.isFailure) ChannelResult.Closed(result.exceptionOrNull()) else Unit
                )
            }
            5 -> {
                (firstArg as s0.f_2).I?.invoke()
                (secondArg as t0.e_2).a(thirdArg as s0.e_2)
                return Unit
            }
            6 -> {
                val state = secondArg as s0.g_2
                try {
                    state.J?.invoke()
                    (thirdArg as t0.e_2).a(state)
                } finally {
                    // Runs whether or not the two steps above threw.
                    state.K?.invoke()
                }
                return Unit
            }
            7 -> {
                val collector = receiver as FlowCollector<Any?>
                val store = thirdArg as t4.x_2
                // Reads the starting state on the store's own coroutine context before anything is
                // emitted.
                val startState = withContext(
                    store.c.coroutineContext,
                    t4.l_2(store, null, 2) as suspend CoroutineScope.() -> Any?,
                ) as t4.y0_2
                // One kind of first state emits its value and then continues to the follow-on
                // stream, one kind throws a fixed message, one rethrows the exception it carries,
                // and one ends the flow without emitting; any other kind falls through to the
                // follow-on stream.
                if (startState is t4.c_2) {
                    collector.emit(startState.b)
                } else {
                    if (startState is t4.z0) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (startState is t4.r0_2) {
                        throw startState.b
                    }
                    if (startState is t4.h0_2) {
                        return Unit
                    }
                }
                val states = sq.x_2(t4.l_2(store, null, 0), store.h.b as s1_2)
                val activeStates = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.j_2(
                    states,
                    com.moloco.sdk.internal.publisher.y0_2(2, 15, null),
                    5,
                )
                val newStates = sq.x_2(activeStates, il.t_2(startState, null, 20))
                val values = sq.v_2(aa.p_2(newStates, 6), t4.m_2(store, null))
                // emitAll suspends until the combined upstream completes, so this case returns
                // only when that stream ends or fails.
                collector.emitAll(values)
                return Unit
            }
            8 -> {
                val store = secondArg as t4.x_2
                val scope = receiver as CoroutineScope
                // The case's result is whatever value ack is completed with by the code that
                // handles the message; await rethrows if ack is completed exceptionally.
                val ack = CompletableDeferred<Any?>()
                val message = t4.j0_2(thirdArg as suspend (Any?) -> Any?, ack, store.h.w(), scope.coroutineContext)
                val actor = store.l
                // trySend never suspends; a closed channel throws its close cause, or
                // ClosedSendChannelException when it closed normally, and check fails on any other
                // failure, such as a full bounded channel.
                val sendResult = (actor.c as Channel<Any?>).trySend(message)
                sendResult.onClosed { throw it ?: ClosedSendChannelException("Channel was closed normally") }
                check(sendResult.isSuccess)
                // getAndIncrement returns the count before the increment, so only the message that
                // raises it from 0 to 1 launches a consumer; for example, the first message sees 0
                // and launches, while a second message sees 1 and relies on the running one.
                if (((actor.d as q6.c_2).b as AtomicInteger).getAndIncrement() == 0) {
                    (actor.a as CoroutineScope).launch(block = sq.r_2(actor, null, 5) as suspend CoroutineScope.() -> Unit)
                }
                return ack.await()
            }
            9 -> {
                val scope = receiver as ProducerScope<Unit>
                val file = thirdArg as File
                val observer = aa.g_2(7, file, scope)
                // Throws if the file has no parent directory.
                val parentFile = file.parentFile!!
                val path = parentFile.canonicalFile.path
                // Watchers are shared per canonical parent path under a lock, so flows watching
                // files in the same directory reuse one watcher, and watching starts only when its
                // first listener is added.
                synchronized(t4.q0_2.b) {
                    val observers = t4.q0_2.c
                    var fileObserver = observers[path]
                    if (fileObserver == null) {
                        fileObserver = t4.q0_2(path)
                        observers[path] = fileObserver
                    }
                    fileObserver as t4.q0_2
                    fileObserver.a.add(observer)
                    if (fileObserver.a.size == 1) {
                        fileObserver.startWatching()
                    }
                }
                val disposeListener = qq.c_2(1, path, observer)
                // Sends one Unit at once, so collectors get a signal before any change happens in
                // the directory.
                scope.send(Unit)
                // awaitClose suspends until the producer scope is closed or cancelled and then
                // runs the disposal built from the path and listener.
                scope.awaitClose(aa.n_2(disposeListener, 25))
                return Unit
            }
            10 -> {
                val viewModel = thirdArg as TeamScheduleViewModel
                val teamId = viewModel.teamId
                // When no team is found, the case ends without building rows.
                val team = viewModel.teamRepository.findTeam(teamId) ?: return Unit
                val source = viewModel.scheduleProvider.source
                // Games and the schedule type are each loaded on their own dispatcher, one after
                // the other.
                val games = withContext(source.dispatcher) { source.gamesForTeam(teamId) }
                val appConfig = viewModel.appConfig
                val scheduleType = withContext(appConfig.dispatcher) { appConfig.scheduleType() }
                // The schedule type is read on each run: DAY builds day rows and WEEK builds game
                // rows.
                when (scheduleType) {
                    ScheduleType.DAY -> viewModel.buildDayRows(team, games)
                    ScheduleType.WEEK -> viewModel.buildGameRows(team, games)
                }
                return Unit
            }
            11 -> {
                // produceImpl starts the producer in the receiver scope and returns its channel;
                // emitAll drains that channel until it closes and cancels it if collection fails.
                val channel = (thirdArg as ChannelFlow<Any?>).produceImpl(receiver as CoroutineScope)
                (secondArg as FlowCollector<Any?>).emitAll(channel)
                return Unit
            }
            12 -> {
                val semaphore = thirdArg as Semaphore
                // The permit is released in finally, so it comes back even on failure or
                // cancellation; releasing a permit that was never acquired throws, so this case
                // expects one to be acquired before it starts.
                try {
                    (firstArg as Flow<Any?>).collect(secondArg as SendingCollector<Any?>)
                } finally {
                    semaphore.release()
                }
                return Unit
            }
            13 -> {
                (secondArg as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit)
                    .invoke(receiver as CoroutineScope, thirdArg as FlowCollector<Any?>)
                return Unit
            }
            14 -> {
                (thirdArg as Channel<Unit>).consumeEach {
                    // Each signal sets the flag to false and then sends apply notifications;
                    // consumeEach ends when the channel closes and cancels the channel if this
                    // loop throws.
                    o1_2.b.set(false)
                    Snapshot.sendApplyNotifications()
                }
                return Unit
            }
            15 -> {
                val producer = receiver as r1_2
                val state = secondArg as n1_2
                snapshotFlow(aa.n_2(state, 29)).collect(d1.k(producer, state, thirdArg as i1.a1))
                return Unit
            }
            16 -> {
                (firstArg as v8.a).a.registerSource(secondArg as Uri, thirdArg as InputEvent?)
                return Unit
            }
            17 -> {
                val completer = thirdArg as CallbackToFutureAdapter.Completer<Any?>
                // This CancellationException is java.util.concurrent's type, which kotlinx
                // cancellation extends, so coroutine cancellation marks the future cancelled and
                // not failed; the catch order matters because Throwable would also match it.
                try {
                    val value = (secondArg as suspend CoroutineScope.() -> Any?).invoke(receiver as CoroutineScope)
                    completer.set(value)
                } catch (error: CancellationException) {
                    completer.setCancelled()
                } catch (error: Throwable) {
                    completer.setException(error)
                }
                return Unit
            }
            18 -> {
                val node = thirdArg as w.u0_2
                ((q1_2.b as Lazy<*>).value as s1.q_2).d(node, q1_2.a, node.g)
                val mutex = node.j
                mutex.e()
                try {
                    node.d = node.b.value
                    val continuation = node.i
                    continuation?.resume(node.b.value)
                    // Clearing the stored continuation after resuming it means it is resumed only
                    // once, since resuming a continuation twice throws.
                    node.i = null
                } finally {
                    mutex.g(null)
                }
                return Unit
            }
            19 -> {
                val worker = secondArg as ListenableWorker
                val wrapper = firstArg as w9.z_2
                val workSpec = wrapper.a_4
                // The extra step runs only when the spec's flag is set and the device runs an API
                // level below 31, on the wrapper's executor, and it finishes before startWork is
                // called.
                if (workSpec.q && Build.VERSION.SDK_INT < 31) {
                    val mainThreadExecutor = wrapper.e.d
                    withContext(
                        mainThreadExecutor.asCoroutineDispatcher(),
                        a0.k(worker, workSpec, thirdArg as fa.o_2, wrapper.b, null, 20) as suspend CoroutineScope.() -> Any?,
                    )
                }
                Logger.get().debug(w9.a0_2.a_4, "Starting work for ${workSpec.c}")
                val future = worker.startWork()
                return w9.a0_2.a(future, worker)
            }
            20 -> {
                val scope = receiver as CoroutineScope
                snapshotFlow(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.j_2(secondArg as s2_2, 4))
                    .collect(unnamed.w_2(16, thirdArg as w.b_2, scope))
                return Unit
            }
            21 -> {
                val producer = thirdArg as r1_2
                val flow = secondArg as Flow<Any?>
                val context = firstArg as CoroutineContext
                // With an empty context, collection runs in the caller's context; otherwise
                // withContext merges the given context onto the current one before collecting.
                if (context == EmptyCoroutineContext) {
                    flow.collect(d1.d_2(producer, 3))
                } else {
                    withContext(context, q2_2(flow, producer, null, 1) as suspend CoroutineScope.() -> Any?)
                }
                return Unit
            }
            22 -> {
                val loader = secondArg as xa.p_2
                val scope = receiver as CoroutineScope
                // The async child runs in the receiver scope with the loader's context, so
                // cancelling that scope cancels it, and await returns its value or rethrows its
                // failure.
                val deferred = scope.async(
                    loader.a_4.c.value as CoroutineContext,
                    block = sq.r_2(27, loader, thirdArg as lb.g_2, null) as suspend CoroutineScope.() -> Any?,
                )
                return deferred.await()
            }
            23 -> {
                val event = secondArg as wb.c_2
                val urls = (firstArg as sb.b_2).i(event)
                // A null list means nothing is sent for this event.
                if (urls != null) {
                    val requests = urls.map { url -> tb.g_2(url as String) }
                    // Only CLICKED events add the session-id header; all other events send their
                    // requests with no headers.
                    val headers = if (event == wb.c_2.CLICKED) {
                        mapOf("Nimbus-Session-Id" to sb.a.a)
                    } else {
                        emptyMap()
                    }
                    tb.p_2.a(requests, headers, thirdArg as Function3<*, *, *, *>, null, v.a0_2(event, 5))
                }
                return Unit
            }
            24 -> {
                val writer = receiver as io.ktor.utils.io.u0_2
                io.ktor.utils.io.q_2(thirdArg as io.ktor.utils.io.q0_2, secondArg as br.a, writer.a, 8193L).d(true)
                writer.a.f()
                return Unit
            }
            25 -> {
                val press = secondArg as c0.k
                // If the coroutine is cancelled during this delay, the press is never emitted and
                // the stored field is left unchanged.
                delay(y.t_2.a)
                (firstArg as MutableInteractionSource).emit(press)
                (thirdArg as y.s_2).T = press
                return Unit
            }
            26 -> return emitInteraction()
            27 -> return invokeThenCancel()
            28 -> return collectSnapshotFlow(receiver)
            else -> {
                (secondArg as suspend (y0.i_2, y0.e0_2) -> Any?)
                    .invoke((thirdArg as q_2).n as y0.i_2, receiver as y0.e0_2)
                return Unit
            }
        }
    }

    /**
     * The trailing call is skipped when thirdArg is null, and when it is not null it runs only
     * after the emit completes.
     */
    private suspend fun emitInteraction(): Any? {
        (firstArg as MutableInteractionSource).emit(secondArg as Interaction)
        (thirdArg as pq.o0_2?)?.a()
        return Unit
    }

    /**
     * The holder created here lives for one collection, so each call of this case starts with a
     * fresh one.
     */
    private suspend fun collectSnapshotFlow(receiver: Any?): Any? {
        val previous = kotlin.jvm.internal.k0_2()
        snapshotFlow(secondArg as () -> Any?)
            .collect(d1.k(previous, receiver as CoroutineScope, thirdArg as Function2<*, *, *>, 6))
        return Unit
    }

    /**
     * The scope is cancelled with AnchoredDragFinishedSignal only after the block returns
     * normally; if the block throws, the scope is not cancelled here.
     */
    private suspend fun invokeThenCancel(): Any? {
        (firstArg as suspend (Any?) -> Any?).invoke(secondArg)
        (thirdArg as CoroutineScope).cancel(AnchoredDragFinishedSignal())
        return Unit
    }
}
