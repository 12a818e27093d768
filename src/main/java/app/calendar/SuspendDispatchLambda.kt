/*
 * Runs many unrelated suspend jobs through one coroutine-lambda class. The jobs include saving
 * settings to the data store and reporting them as analytics user properties, loading favorites,
 * game details and image results, and wiring connectivity, consent, orientation, timezone and
 * session tracking. create builds a fresh instance for a caseIndex from the captured firstArg and
 * secondArg, invoke builds one and drives it with invokeSuspend, and invokeSuspend runs the chosen
 * branch as a state machine keyed by label. Each branch sets label before any call that can return
 * the suspension marker and hands that marker straight back, so a later resume re-enters the same
 * branch at the next step. Some branches nest others: case 22 runs case 3 and case 23 runs case 14
 * as separate instances.
 */
package app.calendar

import app.compose.lambda.f3_2
import app.compose.lambda.g0_2
import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.consent_sdk.zza
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.j_2
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.startDay
import com.selterex.domain.model.theme.Theme
import consent.ConsentCallback
import androidx.activity.ComponentActivity
import favorites.FavoritesQuery
import favorites.FavoritesState
import favorites.FavoritesViewModel
import feed.FeedLoader
import format.ScheduleKeys
import format.TemperatureKeys
import g0.a0_2
import app.game.screen.GameViewModel
import i0.z_2
import ja.l_2
import ja.m_2
import java.time.Instant
import java.time.temporal.ChronoUnit
import jobs.TipJob
import labels.ModeLabels
import lh.a1
import lh.c1_2
import lh.i0_2
import lh.o_2
import lh.s0_2
import lh.x0_2
import main.MainUiState
import main.MainViewModel
import main.TimezoneViewModel
import app.prefs.AppPreferences
import app.settings2.ConnectivityCallback
import managers.ConnectivityMonitor
import managers.ConsentManager
import managers.SettingsManager
import managers.SettingsTask
import managers.TimezoneManager
import managers.TimezoneTask
import managers.TipEvent
import managers.TipState
import managers.TipTask
import managers.TipsManager
import n2.v_2
import orientation.OrientationRequest
import pq.c0_2
import preferences.DisplayMode
import preferences.FollowTarget
import preferences.TeamScheduleSetting
import preferences.TemperatureUnit
import kotlinx.coroutines.channels.ProducerScope
import sp.i_2
import app.coroutines2.s1_2
import app.coroutines2.z0
import storage.AppDataStore
import storage.SetUpdate
import storage.SettingsDataStore
import storage.StoreQuery
import storage.StringUpdate
import storage.ValueUpdate
import tasks.StoreTask
import unnamed.NetworkCleanup
import util.Dates
import util.Logging
import x0.p0_2

/**
 * Body shared by several suspend lambdas: [caseIndex] selects which one runs,
 * [firstArg] and [secondArg] hold what it captured and [label] is its resume point.
 */
class SuspendDispatchLambda : i_2, Function2<Any?, Any?, Any?> {
    /**
     * Step of the running branch's state machine. It is 0 on first entry and is set to the step
     * number just before each call that may suspend. A value the branch does not expect makes
     * invokeSuspend throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the branch in create, invoke and invokeSuspend. create maps any index outside 0 to
     * 28 to 29, which runs the final else branch of invokeSuspend.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Mutable. It holds the first captured object, or for cases 8, 21 and 24 the value handed to
     * create. Branches also reassign it to keep a receiver, renderer or state object across a
     * suspension, and set it to null once it is no longer needed.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Second captured object, fixed for the life of the instance; for the single-capture cases it
     * is the only capture.
     */
    @JvmField
    val secondArg: Any?

    constructor(caseIndex: Int, firstArg: Any?, secondArg: Any?, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        // Used by the cases that capture two objects. Both are cast back to their types in create
        // and invokeSuspend, so a capture of the wrong type fails with ClassCastException at that
        // point rather than here.
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Used by the cases that capture one object; firstArg stays null unless create assigns the
     * incoming value afterwards. The parameter order differs from the other constructor, which
     * keeps the two overloads distinct.
     */
    constructor(secondArg: Any?, completion: kotlin.coroutines.Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.secondArg = secondArg
    }

    /**
     * Each call returns a new instance bound to the given completion, so a run starts at label 0
     * and shares no step state with this instance. The casts re-check that the captures have the
     * types the branch expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val continuation = completion as kotlin.coroutines.Continuation<Any?>
        return when (caseIndex) {
            0 -> SuspendDispatchLambda(0, firstArg as a0_2, secondArg as ScrollRequest, continuation)
            1 -> SuspendDispatchLambda(1, firstArg as SettingsManager, secondArg as Game, continuation)
            2 -> SuspendDispatchLambda(2, firstArg as SettingsManager, secondArg as Set<*>, continuation)
            3 -> SuspendDispatchLambda(3, firstArg as SettingsManager, secondArg as DisplayMode, continuation)
            4 -> SuspendDispatchLambda(4, firstArg as SettingsManager, secondArg as FollowTarget, continuation)
            5 -> SuspendDispatchLambda(5, firstArg as SettingsManager, secondArg as TeamScheduleSetting, continuation)
            6 -> SuspendDispatchLambda(6, firstArg as SettingsManager, secondArg as TemperatureUnit, continuation)
            7 -> SuspendDispatchLambda(7, firstArg as SettingsManager, secondArg as Theme, continuation)
            // The value passed to create, here used as a ProducerScope, becomes firstArg; case 21
            // does the same with a CoroutineScope.
            8 -> {
                val lambda = SuspendDispatchLambda(secondArg as ConnectivityMonitor, continuation, 8)
                lambda.firstArg = value
                lambda
            }
            9 -> SuspendDispatchLambda(9, firstArg as ConsentManager, secondArg as ComponentActivity, continuation)
            10 -> SuspendDispatchLambda(
                secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k,
                continuation,
                10
            )
            11 -> SuspendDispatchLambda(secondArg as OrientationRequest, continuation, 11)
            12 -> SuspendDispatchLambda(secondArg as AppPreferences, continuation, 12)
            13 -> SuspendDispatchLambda(secondArg as TimezoneManager, continuation, 13)
            14 -> SuspendDispatchLambda(14, firstArg as TimezoneManager, secondArg as String?, continuation)
            15 -> SuspendDispatchLambda(15, firstArg as TipsManager, secondArg as TipState, continuation)
            16 -> SuspendDispatchLambda(16, firstArg as v_2, secondArg as z_2, continuation)
            17 -> SuspendDispatchLambda(17, firstArg as ia.i_2, secondArg as sa.g_2, continuation)
            18 -> SuspendDispatchLambda(18, firstArg as j0.e_2, secondArg as a0.i_2, continuation)
            19 -> SuspendDispatchLambda(secondArg as m_2, continuation, 19)
            20 -> SuspendDispatchLambda(secondArg as FavoritesViewModel, continuation, 20)
            21 -> {
                val lambda = SuspendDispatchLambda(secondArg as MainViewModel, continuation, 21)
                lambda.firstArg = value
                lambda
            }
            22 -> SuspendDispatchLambda(22, firstArg as MainViewModel, secondArg as DisplayMode, continuation)
            23 -> SuspendDispatchLambda(23, firstArg as TimezoneViewModel, secondArg as String?, continuation)
            24 -> {
                val lambda = SuspendDispatchLambda(secondArg as FeedLoader, continuation, 24)
                // Only the inner field a of the lp.n_2 wrapper is kept, so case 24 of
                // invokeSuspend sees the raw success value or failure and tells them apart with
                // lp.n_2.a.
                lambda.firstArg = (value as lp.n_2).a
                lambda
            }
            25 -> SuspendDispatchLambda(25, firstArg as o_2, secondArg as x0_2, continuation)
            26 -> SuspendDispatchLambda(26, firstArg as c1_2, secondArg as i0_2, continuation)
            27 -> SuspendDispatchLambda(secondArg as GameViewModel, continuation, 27)
            28 -> SuspendDispatchLambda(28, firstArg as GameViewModel, secondArg as TipEvent, continuation)
            else -> SuspendDispatchLambda(29, firstArg as v_2, secondArg as p0_2, continuation)
        }
    }

    /**
     * Builds a fresh instance through create and runs it at once with Unit as the first result.
     * The return value is either the branch's result or the suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            // Case 24 builds the instance directly and unwraps p1 itself, matching what create
            // does for this case.
            24 -> {
                val value = (p1 as lp.n_2).a
                val continuation = p2 as kotlin.coroutines.Continuation<Any?>
                val lambda = SuspendDispatchLambda(secondArg as FeedLoader, continuation, 24)
                lambda.firstArg = value
                return lambda.invokeSuspend(Unit)
            }
            else -> return (create(p1, p2 as kotlin.coroutines.Continuation<*>) as SuspendDispatchLambda).invokeSuspend(Unit)
        }
    }

    /**
     * Every branch has the same shape. On label 0 it does its work up to the first call that may
     * suspend and returns the rp.a marker if that call suspends. On re-entry with a known label it
     * continues after that call using result. An unknown label throws.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = Unit
        val second = secondArg
        when (caseIndex) {
            0 -> {
                val request = second as ScrollRequest
                val listState = firstArg as a0_2
                val suspended = rp.a.COROUTINE_SUSPENDED
                val step = label
                // The steps fall through. A resume with label 2 means the wait has finished, so it
                // skips the first scroll and the wait and runs only the second scroll at
                // request.index. A resume with label 3 goes straight to returning Unit.
                if (step != 0 && step != 1 && step != 2 && step != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                z3.d_2.T(result)
                // scroll, wait briefly, then scroll again once layout has settled
                if (step < 1) {
                    label = 1
                    if (dq.a.U(listState, request.index, this) === suspended) return suspended
                }
                if (step < 2) {
                    label = 2
                    if (c0_2.o(50L, this) === suspended) return suspended
                }
                if (step < 3) {
                    label = 3
                    if (dq.a.U(listState, request.index, this) === suspended) return suspended
                }
                return unit
            }
            1 -> {
                val suspended = rp.a.COROUTINE_SUSPENDED
                val enabled: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                    enabled = result
                } else {
                    z3.d_2.T(result)
                    val settings = firstArg as SettingsManager
                    label = 1
                    // The setting is read on settings.ioContext through SettingsTask. On resume
                    // the same value arrives as result.
                    enabled = c0_2.O(settings.ioContext, SettingsTask(settings, null, 1), this)
                    if (enabled === suspended) return suspended
                }
                // Returns true only when the setting is true and the game's start day is today. A
                // false setting short-circuits, so the date is not checked.
                return (enabled as Boolean) && Dates.isToday((second as Game).startDay)
            }
            2 -> {
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    val store = (firstArg as SettingsManager).store
                    val ids = second as Set<*>
                    label = 1
                    val dataStore = store as SettingsDataStore
                    // The captured set is written through SetUpdate on the store's ioContext. Unit
                    // is returned after the write, whether or not it suspended.
                    if (c0_2.O(dataStore.ioContext, SetUpdate(dataStore, ids, null, 0), this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            3 -> {
                val mode = second as DisplayMode
                val settings = firstArg as SettingsManager
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    // The in-memory mode changes before the write is started, so readers such as
                    // case 22 see the new mode even while the write is pending.
                    settings.mode = mode
                    val store = settings.store
                    val key = ModeLabels.keyOf(mode)
                    label = 1
                    val dataStore = store as SettingsDataStore
                    if (c0_2.O(dataStore.ioContext, StringUpdate(dataStore, key, null, 0), this) === suspended) {
                        return suspended
                    }
                }
                // The analytics property is set only after the write returns, whether that happens
                // on first entry or on resume. It uses the same key as the stored value.
                settings.analytics.setUserProperty("mode", ModeLabels.keyOf(mode))
                return unit
            }
            4 -> {
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    val store = (firstArg as SettingsManager).store
                    val target = second as FollowTarget
                    // Ordinal 0 gives "player" and ordinal 1 gives "team"; any other ordinal
                    // throws NoWhenBranchMatchedException.
                    val ordinal = target.kind.ordinal
                    val kind: String
                    if (ordinal != 0) {
                        if (ordinal != 1) throw NoWhenBranchMatchedException()
                        kind = "team"
                    } else {
                        kind = "player"
                    }
                    // The stored value is the kind, a dash and the id as converted by l2.c_2.J.
                    // For example, a team target yields "team-" followed by that conversion of its
                    // id.
                    val key = v1.n_2.e(kind, "-", l2.c_2.J(target.id))
                    label = 1
                    val dataStore = store as SettingsDataStore
                    if (c0_2.O(dataStore.ioContext, StringUpdate(dataStore, key, null, 3), this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            5 -> {
                val setting = second as TeamScheduleSetting
                val settings = firstArg as SettingsManager
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    val store = settings.store
                    // The same key is used for the stored value and for the analytics property
                    // after the write.
                    val key = ScheduleKeys.keyOf(setting)
                    label = 1
                    val dataStore = store as SettingsDataStore
                    if (c0_2.O(dataStore.ioContext, StringUpdate(dataStore, key, null, 4), this) === suspended) {
                        return suspended
                    }
                }
                settings.analytics.setUserProperty("team_schedule", ScheduleKeys.keyOf(setting))
                return unit
            }
            6 -> {
                val temperatureUnit = second as TemperatureUnit
                val settings = firstArg as SettingsManager
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    val store = settings.store
                    val key = TemperatureKeys.keyOf(temperatureUnit)
                    label = 1
                    val dataStore = store as SettingsDataStore
                    // Unlike the other setting writes, this one runs through ul.f_2.e with a
                    // context taken from dataStore.contextFor rather than on ioContext.
                    val written = ul.f_2.e(
                        dataStore.contextFor(dataStore.dataStore),
                        ValueUpdate(dataStore, key, null, 5),
                        this
                    )
                    if (written === suspended) return suspended
                }
                settings.analytics.setUserProperty("temperature", TemperatureKeys.keyOf(temperatureUnit))
                return unit
            }
            7 -> {
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    val settings = firstArg as SettingsManager
                    val theme = second as Theme
                    // The theme field is set before the write starts. This branch sets no
                    // analytics property.
                    settings.theme = theme
                    val store = settings.store
                    label = 1
                    val dataStore = store as SettingsDataStore
                    if (c0_2.O(dataStore.ioContext, StoreTask(29, dataStore, theme, null), this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            8 -> {
                val monitor = second as ConnectivityMonitor
                val scope = firstArg as ProducerScope
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    // The callback is given both the monitor and the producer scope. It is
                    // registered with the monitor's own network request.
                    val callback = ConnectivityCallback(monitor, scope)
                    monitor.connectivityManager.registerNetworkCallback(monitor.networkRequest, callback)
                    val cleanup = NetworkCleanup(15, monitor, callback)
                    // firstArg is cleared before suspending, so this instance no longer holds the
                    // scope. The branch stays suspended in ea.e_2.o, which receives the scope and
                    // a NetworkCleanup holding the monitor and callback, and it returns Unit once
                    // that call returns.
                    firstArg = null
                    label = 1
                    if (ea.e_2.o(scope, cleanup, this) === suspended) return suspended
                }
                return unit
            }
            9 -> {
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    val consent = firstArg as ConsentManager
                    val activity = second as ComponentActivity
                    label = 1
                    // A pq.k continuation over this lambda lets the consent request's callback API
                    // complete a suspension. r() is called on it before the request is made.
                    val continuation = pq.k<Any?>(1, android.support.v4.media.session.b_2.D(this))
                    continuation.r()
                    val consentInformation = zza.zza(consent.context).zzb()
                    // The request parameters are read at call time and cast to gf.g_2.
                    val parameters = consent.requestParameters.value
                    // The success callback ConsentCallback and the failure callback ea.s_2 both
                    // receive the continuation.
                    consentInformation.requestConsentInfoUpdate(
                        activity,
                        parameters as gf.g_2,
                        ConsentCallback(activity, consent, continuation, 23),
                        ea.s_2(12, continuation, consent)
                    )
                    // The branch suspends on continuation.q() until the continuation is resumed,
                    // then returns Unit.
                    if (continuation.q() === suspended) return suspended
                }
                return unit
            }
            10 -> {
                val suspended = rp.a.COROUTINE_SUSPENDED
                val step = label
                val rendered: Any?
                if (step != 0 && step != 1) {
                    if (step != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                    // When resumed at step 2, the render result arrives wrapped in lp.n_2 and is
                    // unwrapped here.
                    rendered = (result as lp.n_2).a
                } else {
                    val renderer: pn.d_2
                    val loaded: Any?
                    if (step != 0) {
                        renderer = firstArg as pn.d_2
                        z3.d_2.T(result)
                        loaded = result
                    } else {
                        z3.d_2.T(result)
                        val owner = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k
                        renderer = owner.h as pn.d_2
                        // The renderer is kept in firstArg across the first suspension and cleared
                        // before the second.
                        firstArg = renderer
                        label = 1
                        // The first step loads the data through the owner, and the loaded value is
                        // cast to jn.g_2 before rendering.
                        loaded = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k.a(owner, this)
                        if (loaded === suspended) return suspended
                    }
                    val data = loaded as jn.g_2
                    firstArg = null
                    label = 2
                    rendered = renderer.b(data, this)
                    if (rendered === suspended) return suspended
                }
                // The rendered value is always rewrapped in a new lp.n_2, so the caller gets
                // exactly one layer whether or not rendering suspended.
                return lp.n_2(rendered)
            }
            11 -> {
                val suspended = rp.a.COROUTINE_SUSPENDED
                val activity: Activity
                val locked: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    activity = firstArg as ComponentActivity
                    z3.d_2.T(result)
                    locked = result
                } else {
                    z3.d_2.T(result)
                    val request = second as OrientationRequest
                    activity = request.activity as ComponentActivity
                    val portraitLock = (request.settings as SettingsManager).portraitLock
                    // The activity is kept in firstArg because the lock value only arrives after
                    // resuming.
                    firstArg = activity
                    label = 1
                    locked = sq.h1_2.p(portraitLock, this)
                    if (locked === suspended) return suspended
                }
                // The platform value 1 requests portrait and -1 leaves the orientation
                // unspecified. Both a false lock and a null lock give -1.
                activity.setRequestedOrientation(if (locked != true) -1 else 1)
                return unit
            }
            12 -> {
                val preferences = second as AppPreferences
                val suspended = rp.a.COROUTINE_SUSPENDED
                val step = label
                if (step != 0 && step != 1 && step != 2 && step != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A resume at step 3 only stores the set and returns. A resume at step 2 or 1
                // joins the later parts of the same sequence.
                if (step == 3) {
                    val target = firstArg as AppPreferences
                    z3.d_2.T(result)
                    target.storedSet = result as Set<*>?
                    return unit
                }
                val storedTarget: AppPreferences
                val storedResult: Any?
                if (step == 2) {
                    storedTarget = firstArg as AppPreferences
                    z3.d_2.T(result)
                    storedResult = result
                } else {
                    val flowTarget: AppPreferences
                    val flowResult: Any?
                    if (step == 1) {
                        flowTarget = firstArg as AppPreferences
                        z3.d_2.T(result)
                        flowResult = result
                    } else {
                        z3.d_2.T(result)
                        // Three reads run in a fixed order, and each result is stored before the
                        // next read starts: the first flagFlow value goes into flowFlag,
                        // StoreQuery 16 into storedFlag and StoreQuery 6 into storedSet.
                        val flagFlow = (preferences.source as AppDataStore).flagFlow
                        firstArg = preferences
                        label = 1
                        flowResult = sq.h1_2.p(flagFlow, this)
                        if (flowResult === suspended) return suspended
                        flowTarget = preferences
                    }
                    val flowValue = flowResult as Boolean?
                    flowTarget.flowFlag = flowValue ?: false
                    val source = preferences.source
                    firstArg = preferences
                    label = 2
                    val store = source as AppDataStore
                    // firstArg is set to preferences before each suspension so the resumed step
                    // knows its target.
                    storedResult = c0_2.O(store.ioContext, StoreQuery(store, null, 16), this)
                    if (storedResult === suspended) return suspended
                    storedTarget = preferences
                }
                val storedValue = storedResult as Boolean?
                storedTarget.storedFlag = storedValue ?: false
                val source = preferences.source
                firstArg = preferences
                label = 3
                val store = source as AppDataStore
                val storedSet = c0_2.O(store.ioContext, StoreQuery(store, null, 6), this)
                if (storedSet === suspended) return suspended
                preferences.storedSet = storedSet as Set<*>?
                return unit
            }
            13 -> {
                val manager = second as TimezoneManager
                val suspended = rp.a.COROUTINE_SUSPENDED
                val target: TimezoneManager
                val zone: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    target = firstArg as TimezoneManager
                    z3.d_2.T(result)
                    zone = result
                } else {
                    z3.d_2.T(result)
                    val timezoneFlow = (manager.store as SettingsDataStore).timezoneFlow
                    // The manager is kept in firstArg because the first zone value arrives only
                    // after resuming.
                    firstArg = manager
                    label = 1
                    zone = sq.h1_2.p(timezoneFlow, this)
                    if (zone === suspended) return suspended
                    target = manager
                }
                // The zone taken from the first flow value is applied before anything watches the
                // flow for later changes.
                TimezoneManager.applyTimezone(target, zone as String?)
                val timezoneFlow = (manager.store as SettingsDataStore).timezoneFlow
                val task = TimezoneTask(manager, null, 7)
                // This branch returns whatever sq.h1_2.s gives for the flow wrapped with a
                // TimezoneTask in manager.scope, not Unit.
                return sq.h1_2.s(j_2(timezoneFlow, task, 7), manager.scope)
            }
            14 -> {
                val zone = second as String?
                val manager = firstArg as TimezoneManager
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    // The zone is applied in memory before it is persisted. A null zone is applied
                    // and written as null.
                    TimezoneManager.applyTimezone(manager, zone)
                    val store = manager.store
                    label = 1
                    val dataStore = store as SettingsDataStore
                    if (c0_2.O(dataStore.ioContext, StringUpdate(dataStore, zone, null, 5), this) === suspended) {
                        return suspended
                    }
                }
                // A null zone is reported to analytics as "auto"; a non-null zone is reported as
                // is.
                manager.analytics.setUserProperty("timezone", zone ?: "auto")
                return unit
            }
            15 -> {
                val tips = firstArg as TipsManager
                val suspended = rp.a.COROUTINE_SUSPENDED
                val step = label
                val serialized: Any?
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        z3.d_2.T(result)
                        return unit
                    }
                    z3.d_2.T(result)
                    serialized = result
                } else {
                    z3.d_2.T(result)
                    val state = second as TipState
                    // tipState changes immediately, before the state is serialized by TipTask on
                    // wq.d_2.c.
                    tips.tipState = state
                    val store = tips.tipStore
                    val context = wq.d_2.c
                    val task = TipTask(store, state, null, 0)
                    label = 1
                    serialized = c0_2.O(context, task, this)
                    if (serialized === suspended) return suspended
                }
                // If serialization yields null, the branch returns null rather than Unit and
                // nothing is written.
                val encoded = serialized as String? ?: return null
                val preferences = tips.preferences
                label = 2
                // The encoded state is stored under "tip-state". A resume at step 2 then returns
                // Unit.
                if (ea.b_2.D(preferences, "tip-state", encoded, this) === suspended) return suspended
                return unit
            }
            16 -> {
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    val pointerScope = firstArg as v_2
                    val state = second as z_2
                    // i0.e_2 is built over the captured state and run through f3_2.c on the
                    // pointer scope. Unit is returned after it finishes.
                    val block = i0.e_2(state, null, 0)
                    label = 1
                    if (f3_2.c(pointerScope, block, this) === suspended) return suspended
                }
                return unit
            }
            17 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                    return result
                }
                z3.d_2.T(result)
                val imageLoader = firstArg as ia.i_2
                val request = second as sa.g_2
                label = 1
                // The loader call's result is returned directly. If it suspends, the marker goes
                // back unchanged, and on resume the result passes through as is.
                return ia.i_2.a(imageLoader, request, 1, this)
            }
            18 -> {
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    val target = firstArg as j0.e_2
                    val interaction = second as a0.i_2
                    label = 1
                    // Runs v2.a.c with the target and the interaction and returns Unit after it
                    // completes.
                    if (v2.a.c(target, interaction, this) === suspended) return suspended
                }
                return unit
            }
            19 -> {
                var painter = second as m_2
                val suspended = rp.a.COROUTINE_SUSPENDED
                val imageResult: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    painter = firstArg as m_2
                    z3.d_2.T(result)
                    imageResult = result
                } else {
                    z3.d_2.T(result)
                    val imageLoader = painter.K.value as ia.i_2
                    val request = painter.J.value as sa.g_2
                    // The work starts from a copy of the painter's current request and overrides
                    // fields on the builder. d gets a gc.b_2 over the painter, and l, m and p are
                    // reset.
                    val builder = sa.g_2.a(request)
                    builder.d = gc.b_2(painter, 18)
                    builder.l = null
                    builder.m = null
                    builder.p = 0
                    val defined = request.t
                    // Only when the request's defined values have no entry in a is builder.k_2 set
                    // to an l_2 over the painter, with l, m and p reset again.
                    if (defined.a == null) {
                        builder.k_2 = l_2(painter)
                        builder.l = null
                        builder.m = null
                        builder.p = 0
                    }
                    // When defined.b is 0, the content scales r2.j_2.b and r2.j_2.d select 2 and
                    // any other scale selects 1.
                    if (defined.b == 0) {
                        val contentScale = painter.F
                        builder.o = if (contentScale == r2.j_2.b || contentScale == r2.j_2.d) 2 else 1
                    }
                    // builder.n is forced to 2 unless defined.c is 1.
                    if (defined.c != 1) {
                        builder.n = 2
                    }
                    val built = builder.a()
                    // The painter is kept in firstArg so the resumed step can build painters from
                    // the result.
                    firstArg = painter
                    label = 1
                    // The built request and the loader are run through c0_2.n with a dl.c_2 block.
                    // The result is cast to sa.h_2.
                    imageResult = c0_2.n(dl.c_2(11, built, imageLoader, null), this)
                    if (imageResult === suspended) return suspended
                }
                val state = imageResult as sa.h_2
                // An sa.l_2 result gives ja.h_2 with a painter made from its value. An sa.c_2
                // result gives ja.f_2 whose painter is null when its drawable is null. Any other
                // result type throws NoWhenBranchMatchedException.
                if (state is sa.l_2) {
                    return ja.h_2(painter.j(state.a), state)
                }
                if (state !is sa.c_2) throw NoWhenBranchMatchedException()
                val drawable: Drawable? = state.a
                val errorPainter: androidx.compose.ui.graphics.painter.Painter? = if (drawable != null) painter.j(drawable) else null
                return ja.f_2(errorPainter, state)
            }
            20 -> {
                val viewModel = second as FavoritesViewModel
                val settings = viewModel.settings
                val suspended = rp.a.COROUTINE_SUSPENDED
                val step = label
                val stateFlow: z0
                val listResult: Any?
                if (step != 0 && step != 1) {
                    if (step != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    stateFlow = firstArg as z0
                    z3.d_2.T(result)
                    listResult = result
                } else {
                    val target: FavoritesViewModel
                    val setResult: Any?
                    if (step != 0) {
                        target = firstArg as FavoritesViewModel
                        z3.d_2.T(result)
                        setResult = result
                    } else {
                        z3.d_2.T(result)
                        firstArg = viewModel
                        label = 1
                        // The view model is kept in firstArg so the loaded set can be assigned
                        // after resuming.
                        setResult = settings.loadSet(this)
                        if (setResult === suspended) return suspended
                        target = viewModel
                    }
                    // selectedIds may be set to null if loadSet returns null.
                    target.selectedIds = setResult as Set<*>?
                    val state = viewModel.state as s1_2
                    // firstArg now holds the state flow instead of the view model, because only
                    // the flow is needed after the favorites query.
                    firstArg = state
                    label = 2
                    // The favorites list is queried on the view model's ioContext after
                    // selectedIds has been updated.
                    listResult = c0_2.O(viewModel.ioContext, FavoritesQuery(viewModel, null), this)
                    if (listResult === suspended) return suspended
                    stateFlow = state
                }
                val items = listResult as kotlinx.collections.immutable.ImmutableList
                // isEnabled is read only after both loads finish. The new FavoritesState combines
                // that flag with the loaded list.
                val enabled = settings.isEnabled()
                val newState = FavoritesState(items, enabled)
                (stateFlow as s1_2).j(null, newState)
                return unit
            }
            21 -> {
                val scope = firstArg as kotlinx.coroutines.CoroutineScope
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    val preferences = (second as MainViewModel).preferences
                    // The new date is 30 days before the moment this step runs. For example, a run
                    // at noon yields noon thirty days earlier.
                    val instant = Instant.now().minus(30L, ChronoUnit.DAYS)
                    // The scope is stored back in firstArg so the log line after resuming can
                    // build its logger from it.
                    firstArg = scope
                    label = 1
                    val moved = c0_2.O(preferences.ioContext, dl.c_2(preferences, instant, null, null, 7), this)
                    if (moved === suspended) return suspended
                }
                Logging.debug(Logging.loggerFor(scope), "*** APP INSTALL DATE MOVED")
                return unit
            }
            22 -> {
                val viewModel = firstArg as MainViewModel
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    val settings = viewModel.settings
                    val mode = second as DisplayMode
                    label = 1
                    // Case 3 runs as a nested instance with no completion of its own. Both the
                    // save and the analytics property are therefore done before the UI state is
                    // rebuilt.
                    val saved = c0_2.O(settings.ioContext, SuspendDispatchLambda(3, settings, mode, null), this)
                    if (saved === suspended) return suspended
                }
                val uiState = viewModel.uiState
                // The UI state is rebuilt from the current source value with the mode now in
                // settings. The trailing mask passed to copyWith selects which fields change, and
                // it is passed on unchanged.
                val updated = MainUiState.copyWith(
                    viewModel.uiStateSource.a_4.value as MainUiState, viewModel.settings.mode, null,
                    false, false, false, false, false, false, false, null, null, false, null, null, 16776959
                )
                uiState.j(null, updated)
                return unit
            }
            23 -> {
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    val timezones = (firstArg as TimezoneViewModel).timezones
                    val zone = second as String?
                    label = 1
                    // Case 14 runs as a nested instance in the context from timezones.scope.g().
                    // The zone is therefore applied, stored and reported before this branch
                    // returns Unit.
                    val saved = c0_2.O(timezones.scope.g(), SuspendDispatchLambda(14, timezones, zone, null), this)
                    if (saved === suspended) return suspended
                }
                return unit
            }
            24 -> {
                val value = firstArg
                val suspended = rp.a.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1 && step != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    z3.d_2.T(result)
                    return unit
                }
                z3.d_2.T(result)
                val loader = second as FeedLoader
                // lp.n_2.a returns the failure held in value, or null for a success. A successful
                // value must be a List.
                val failure = lp.n_2.a(value)
                if (failure == null) {
                    val items = value as List<*>
                    // firstArg is cleared on both paths before the handler runs. A resume at step
                    // 1 or 2 simply returns Unit.
                    firstArg = null
                    label = 1
                    // Returns Unit when the handler finishes without suspending; otherwise control
                    // falls through to return the marker.
                    if (FeedLoader.onLoaded(loader, items, this) !== suspended) return unit
                } else {
                    firstArg = null
                    label = 2
                    if (FeedLoader.onFailed(loader, failure, this) !== suspended) return unit
                }
                return suspended
            }
            25 -> {
                val sessions = firstArg as o_2
                val sessionSettings = sessions.b
                val suspended = rp.a.COROUTINE_SUSPENDED
                val step = label
                if (step != 0 && step != 1 && step != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (step == 2) {
                    z3.d_2.T(result)
                } else {
                    val subscribers: Any?
                    if (step == 1) {
                        z3.d_2.T(result)
                        subscribers = result
                    } else {
                        z3.d_2.T(result)
                        // The first step fetches the subscriber map from mh.c_2.a_4. On resume,
                        // the same map arrives as result.
                        val dependencies = mh.c_2.a_4
                        label = 1
                        subscribers = dependencies.b(this)
                        if (subscribers === suspended) return suspended
                    }
                    val values: Iterable<*> = (subscribers as Map<*, *>).values
                    // An empty collection, and a collection where no subscriber's a.b() is true,
                    // both log the same message and stop without registering anything.
                    if (values is Collection<*> && values.isEmpty()) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return unit
                    }
                    val iterator = values.iterator()
                    do {
                        if (!iterator.hasNext()) {
                            Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                            return unit
                        }
                    } while (!(iterator.next() as gg.j_2).a.b())
                    label = 2
                    // sessionSettings.b runs only after at least one such subscriber is found.
                    if (sessionSettings.b(this) === suspended) return suspended
                }
                var enabled = true
                // The local value wins over the remote one, and when both are null enabled stays
                // true. For example, local null and remote false give false.
                val localEnabled: Boolean? = sessionSettings.a_4.a()
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled: Boolean? = sessionSettings.b.a()
                    if (remoteEnabled != null) {
                        enabled = remoteEnabled
                    }
                }
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = sessions.a
                    val listener = kg.a(10)
                    // app.a() runs before the listener is added to app.j. checkNotNull throws if
                    // the listener is null.
                    app.a()
                    Preconditions.checkNotNull(listener)
                    app.j.add(listener)
                }
                return unit
            }
            26 -> {
                val session = second as i0_2
                val lifecycle = firstArg as c1_2
                val suspended = rp.a.COROUTINE_SUSPENDED
                val step = label
                // The two try blocks catch an exception from the update call, and also one raised
                // while resuming at step 1. Either way the fallback below runs.
                val failure: Exception = if (step != 0) {
                    if (step != 1) {
                        if (step != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        z3.d_2.T(result)
                        return unit
                    }
                    try {
                        z3.d_2.T(result)
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    z3.d_2.T(result)
                    try {
                        val dataStore = lifecycle.e
                        val update = a1(lifecycle, null, 1)
                        label = 1
                        // On a successful update, whether direct or after resuming, the branch
                        // returns Unit without touching the session.
                        if (dataStore.a(update, this) === suspended) return suspended
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                }
                Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + failure.message)
                // The fallback continues only when lifecycle.d accepts the session. It then builds
                // a new session from session.a and stores it in lifecycle.h through i0_2.a.
                if (!lifecycle.d(session)) return unit
                val newSession = lifecycle.b.a(session.a)
                lifecycle.h = i0_2.a(session, newSession, null, null, 4)
                val listener = lifecycle.c as s0_2
                // The listener is notified through a coroutine launched on a scope built from
                // listener.e. The branch does not wait for that coroutine.
                c0_2.D(c0_2.c(listener.e), null, null, g0_2(listener, newSession, null), 3)
                val sessionId = newSession.a
                val source = lh.z0.FALLBACK
                label = 2
                // The new session id is passed on with source FALLBACK. A resume at step 2 returns
                // Unit.
                if (c1_2.a(lifecycle, sessionId, source, this) !== suspended) return unit
                return suspended
            }
            27 -> {
                val viewModel = second as GameViewModel
                val suspended = rp.a.COROUTINE_SUSPENDED
                val state: s1_2
                val details: Any?
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    state = firstArg as s1_2
                    z3.d_2.T(result)
                    details = result
                } else {
                    z3.d_2.T(result)
                    // Without a current game the branch returns Unit, and detailsState is left
                    // unchanged.
                    val game = viewModel.currentGame() ?: return unit
                    state = viewModel.detailsState
                    // The state is kept in firstArg so the loaded details can be published to it
                    // after resuming.
                    firstArg = state
                    label = 1
                    details = GameViewModel.loadDetails(viewModel, game, this)
                    if (details === suspended) return suspended
                }
                state.i(details)
                return unit
            }
            28 -> {
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    val tips = (firstArg as GameViewModel).tips
                    label = 1
                    // Runs TipJob on the tips manager's ioContext and returns Unit after it
                    // completes.
                    if (c0_2.O(tips.ioContext, TipJob(tips, null, 20), this) === suspended) return suspended
                }
                return unit
            }
            else -> {
                val suspended = rp.a.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    z3.d_2.T(result)
                } else {
                    z3.d_2.T(result)
                    // Runs for caseIndex 29 and any other index not matched above. It builds
                    // m0.u_2 over the captured state, runs it through a0.e3_2.d on the pointer
                    // scope and returns Unit.
                    val pointerScope = firstArg as v_2
                    val state = second as p0_2
                    val block = m0.u_2(state, 1)
                    label = 1
                    if (a0.e3_2.d(pointerScope, block, this) === suspended) return suspended
                }
                return unit
            }
        }
    }
}
