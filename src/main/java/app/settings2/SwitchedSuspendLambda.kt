/*
 * Runs one of thirty suspendable bodies from a single class, chosen by variant: values 0 to 28
 * each have their own body, and any other value runs the roster refresh at the end. Most bodies
 * cast receiver to the type they need, make one or more suspending calls, and then update state or
 * send an event. Each body is a small resumable state machine. label records the step reached; a
 * call that returns COROUTINE_SUSPENDED makes invokeSuspend return that marker, and on resumption
 * invokeSuspend runs again and jumps to the branch for the saved label. invoke always goes through
 * create, so each call starts a fresh instance at step 0, except variant 10, which keeps its byte
 * threshold in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings2

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import app.schedule.filter.ScheduleFilterViewModel
import app.SwitchedScopeLambda
import analysis.GameAnalysisViewModel
import app.analysis.SwitchedQueryLambda
import app.codec.JsonCodec
import app.data.AdConfigHolder
import app.data.LegendsLoader
import app.data.PushTokenRegistry
import app.data.ScheduleFilterWriter
import app.data.TimeZoneStore
import app.games.GamesLoader
import app.legends.SwitchedLegendsLambda
import app.lineups.LineupViewModel
import app.pages.PagedViewModel
import app.prefs.SettingsRepository
import app.roster.ui.RosterViewModel
import app.scoreboard2.data.PositionEvent
import app.scoreboard2.data.ScheduleFiltersEvent
import analytics.events.ScheduleRepository
import app.scoreboard2.data.StatLeadersEvent
import app.settings3.SettingsViewModel
import app.shared.SwitchedBlock
import app.shared.SwitchedCallback
import app.shared.SwitchedCollector
import standings.StandingsViewModel
import app.state.StateObserver
import app.stats.StatLeadersViewModel
import app.steps.SupportLambda
import app.tasks.SwitchedRepositoryLambda
import app.time.InstantConverter
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.ui.activities.MainActivity
import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.schedule.filter.ScheduleFilters
import java.io.EOFException
import java.time.Instant
import java.time.LocalDate
import kotlin.coroutines.Continuation

/**
 * Suspend lambda body shared by several call sites; [variant] selects which body runs.
 */
internal class SwitchedSuspendLambda(
    val receiver: Any?,
    completion: Continuation<Any?>?,
    val variant: Int,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion),
    kotlin.jvm.functions.Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Resume point of the running body. It is 0 before the first step, and afterwards it holds the
     * number of the step whose suspending call is pending. Variant 10 instead stores its minimum
     * byte count here and never advances it, so that body has no resume steps.
     */
    var label: Int = 0

    /**
     * Used only for variant 10. It fixes variant at 10 and puts minBytes into label, where that
     * body's read loop looks for its threshold.
     */
    constructor(
        channel: ip.b_2,
        minBytes: Int,
        completion: Continuation<Any?>?,
    ) : this(channel, completion, 10) {
        // This runs after the primary constructor, so it replaces the default 0 with the byte
        // threshold.
        label = minBytes
    }

    /**
     * Builds a new instance with the same receiver and variant and the given completion, and
     * ignores value. Variant 10 goes through the secondary constructor so that its threshold in
     * label is carried over. Every other variant starts the copy at label 0. If variant is 10 but
     * receiver is not an ip.b_2, the cast throws ClassCastException.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<kotlin.Unit> =
        if (variant == 10) {
            SwitchedSuspendLambda(receiver as ip.b_2, label, completion as Continuation<Any?>)
        } else {
            // label is not copied here, so the new instance begins at step 0 even if this one has
            // already moved on.
            SwitchedSuspendLambda(receiver, completion as Continuation<Any?>, variant)
        }

    /**
     * p1 reaches create only as the ignored value, and p2 becomes the completion. The new instance
     * is started with a successful Unit result, so its first pass enters the label 0 branch of its
     * variant. The first pass's return is passed straight back, and it may be COROUTINE_SUSPENDED.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1, p2 as Continuation<*>) as SwitchedSuspendLambda).invokeSuspend(Result.success(kotlin.Unit))

    /**
     * Called both for the first start and for every resumption. result carries the outcome of the
     * previous step's suspending call. s takes its value (null if the step failed) so that bodies
     * which return or cast the resumed value can use it. Each branch calls getOrThrow first, so a
     * failed step is rethrown before any further work.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var s = result.getOrNull()
        // The bodies share no state apart from label and s, and each branch returns on its own, so
        // control never falls through to another variant.
        when (variant) {
            0 -> {
                val observer = receiver as StateObserver
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Hands a SwitchedCollector built from the observer to the updates of the
                        // observer's source. The body reaches its Unit return only after that call
                        // has returned or has been resumed; a resume enters branch 1.
                        if ((observer.source as StateHolder)
                                .updates.a(
                                    SwitchedCollector(observer, 8),
                                    this,
                                ) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        // Reached when label holds a value this variant never sets, for example if
                        // the instance is resumed without having been started through invoke.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }

            1 -> {
                // Runs prepare, load and finish in that fixed order. label is set before each call
                // so that a resumption continues with the next call and does not repeat earlier
                // ones.
                val store = receiver as CacheStore
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // If prepare suspends, label stays 1 and the resume enters branch 1, which
                        // goes straight to load.
                        label = 1
                        if (CacheStore.prepare(store, this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                        label = 2
                        if (CacheStore.load(store, this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                        label = 3
                        if (CacheStore.finish(store, this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    // Resumed after prepare: this branch repeats the tail of branch 0, running
                    // load and then finish.
                    1 -> {
                        result.getOrThrow()
                        label = 2
                        if (CacheStore.load(store, this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                        label = 3
                        if (CacheStore.finish(store, this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    // Resumed after load, so only finish is left. For example, if load suspended,
                    // label is 2 and prepare and load are not run again.
                    2 -> {
                        result.getOrThrow()
                        label = 3
                        if (CacheStore.finish(store, this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    // Resumed after finish. The only work left is to rethrow a failure, otherwise
                    // the body returns Unit.
                    3 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }

            2 -> {
                val observer = receiver as PushTokenSyncObserver
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Notifications are cancelled only on the first pass, before sync starts.
                        // A resumption after sync suspends lands in branch 1 and does not cancel
                        // them again.
                        observer.notifications.manager.cancelAll()
                        label = 1
                        if (PushTokenSyncObserver.sync(observer, this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }

            3 -> {
                val loader = receiver as GamesLoader
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Opens the raw games resource and hands the open stream, together with
                        // json, to a SwitchedBlock with code 7. This body does not close the
                        // stream itself.
                        val json = loader.json as JsonCodec
                        val stream = (loader.context as Context).resources.openRawResource(R.raw.games)
                        val dispatcher = wq.d_2.c
                        // Returns the outcome of pq.c0_2.O directly. That outcome is either the
                        // suspension marker or a value that becomes the body's result at once.
                        return pq.c0_2.O(dispatcher,
                            SwitchedBlock(7, json, stream, null), this)
                    }

                    1 -> {
                        result.getOrThrow()
                        // When resumed, s holds the value delivered to this instance, and it is
                        // returned as the result of the body.
                        return s
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            4 -> {
                val store = receiver as LoaderStore
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Runs a LoadLambda for the store on the store's dispatcher. Its result is
                        // discarded, and the body returns Unit once the call is done.
                        if (pq.c0_2.O(
                                store.dispatcher,
                                LoadLambda(store, null),
                                this,
                            ) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }

            5 -> {
                val teams = receiver as FavoriteTeamsProvider
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Favourites are read from the SettingsRepository's flow through
                        // sq.h1_2.p. The value comes back either at once in s or later through
                        // result.
                        val favorites = (teams.settings as SettingsRepository).favoriteTeamsFlow
                        label = 1
                        s = sq.h1_2.p(favorites, this)
                        if (s == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Both paths arrive here with the value in s. A non-null set replaces
                // favoriteTeams and Unit is returned. A null value leaves favoriteTeams as it was
                // and makes the body return null rather than Unit.
                val set = s as Set<String>?
                if (set != null) {
                    teams.favoriteTeams = set
                    return kotlin.Unit
                }
                return null
            }

            6 -> {
                val resolver = receiver as TeamLogoResolver
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = resolver.repository
                        label = 1
                        // Runs a SwitchedRepositoryLambda with code 4 on the repository's
                        // dispatcher. The value kept in s is not used afterwards, so the body's
                        // result is always Unit.
                        s = pq.c0_2.O(repository.dispatcher,
                            SwitchedRepositoryLambda(repository, null, 4), this)
                        if (s == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }

            7 -> {
                val controller = receiver as TimeZoneController
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val timeZoneStore = controller.timeZoneStore
                        label = 1
                        // This is the same refresh call as variant 24, but reached through the
                        // controller's timeZoneStore rather than from a TimeZoneStore receiver.
                        if (timeZoneStore
                                .refresh(this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }

            8 -> {
                val viewModel = receiver as ScheduleFilterViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val filterStore = viewModel.filterStore
                        // The filters are read once, on the first pass. Changes made to
                        // viewModel.filters while save is suspended are not picked up by this run.
                        val filters = viewModel.filters
                        label = 1
                        // Saving comes before tracking. If save fails, getOrThrow in branch 1
                        // throws, and ScheduleFiltersEvent is not tracked.
                        if ((filterStore as ScheduleFilterWriter).save(filters, this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                val analytics = viewModel.analytics
                analytics.track(ScheduleFiltersEvent, null)
                return kotlin.Unit
            }

            9 -> {
                val channel = receiver as io.ktor.utils.io.t_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Passes 1 and this instance to channel.h and returns its outcome as the
                        // body's result. On resumption the delivered value in s is returned
                        // instead.
                        return channel.h(1, this)
                    }

                    1 -> {
                        result.getOrThrow()
                        return s
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            10 -> {
                val channel = receiver as ip.b_2
                val source = channel.b
                val buffer = channel.d
                // This body has no suspension point: a failure in result is rethrown on entry, and
                // the loop then runs to the end within this call.
                result.getOrThrow()
                // l starts at 0 so the first condition check can pass. If the buffer already
                // reports at least label, the loop is skipped, l stays 0 and nothing is closed.
                var l = 0L
                // For this variant label holds the minimum number of buffered bytes to wait for.
                while (z3.d_2.C(buffer) < label &&
                    l >= 0L
                ) {
                    // l is set to -1 before each read so that an EOFException, which is swallowed,
                    // leaves -1 behind and ends the loop. Example: with label 8 and a buffer at 3,
                    // a read that returns 5 and brings the buffer to 8 ends the loop with l = 5,
                    // and nothing is closed.
                    l = -1L
                    try {
                        l = source.G(buffer, kotlin.Long.MAX_VALUE)
                    } catch (_: EOFException) {
                    }
                }
                // The source is closed and the channel's state is replaced only when the last read
                // produced exactly -1, either as its return value or through EOFException.
                if (l == -1L) {
                    source.close()
                    channel.e.k0()
                    channel.c = io.ktor.utils.io.o0_2(null)
                }
                return kotlin.Unit
            }

            11 -> {
                val controller = receiver as ja.m_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Builds the chain from the controller: a snapshot source and a transform
                        // are combined through tq.k with EmptyCoroutineContext and
                        // BufferOverflow.SUSPEND.
                        val snapshots = i1.b_2.A(
                            aa.n_2(
                                controller,
                                14,
                            ),
                        )
                        val transform = hj.d_2(controller, null, 19)
                        val latest = tq.k(
                            ko.b_2(transform, null),
                            snapshots,
                            kotlin.coroutines.EmptyCoroutineContext,
                            -2,
                            kotlinx.coroutines.channels.BufferOverflow.SUSPEND,
                        )
                        label = 1
                        // The combined chain is handed a ja.j_2 built from the controller. The
                        // body finishes only after that call returns or is resumed in branch 1.
                        if (
                            latest.a(
                                ja.j_2(controller, 0),
                                this,
                            ) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }

            12 -> {
                val viewModel = receiver as SettingsViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val support = viewModel.support
                        label = 1
                        // Runs a SupportLambda on the support object's dispatcher and waits for
                        // it, either directly or through a resume.
                        if (pq.c0_2.O(
                                support.dispatcher as kotlinx.coroutines.CoroutineDispatcher,
                                SupportLambda(support, null),
                                this,
                            ) == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // The feedback destination opens only after the support work has finished without
                // failure. A failure rethrown in branch 1 skips navigation.
                viewModel.navigator.open("feedback")
                return kotlin.Unit
            }

            13 -> {
                val activity = receiver as MainActivity
                // lifecycle is read again on every pass, including the resume pass that performs
                // the registrations.
                val lifecycle = activity.lifecycle
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // A duration of 200 in MILLISECONDS is passed to pq.c0_2.p. The observers
                        // below are registered only after that call completes.
                        if (pq.c0_2.p(kq.f_2.p(200, kq.c_2.MILLISECONDS), this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // The four observers are added in this fixed order, and each provider's get runs
                // at the moment of registration. A provider whose value is not a LifecycleObserver
                // makes its cast throw, and the observers after it are then not added.
                lifecycle.addObserver(activity.googlePlayAppUpdateProvider.get() as LifecycleObserver)
                lifecycle.addObserver(activity.selteRexAnalytics.get() as LifecycleObserver)
                lifecycle.addObserver(activity.shortcutsConfiguration.get() as LifecycleObserver)
                lifecycle.addObserver(activity.sessionProvider.get() as LifecycleObserver)
                return kotlin.Unit
            }

            14 -> {
                val viewModel = receiver as StandingsViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The first refresh happens before the 30 SECONDS call and the second one
                        // after it. One complete run therefore refreshes twice, or only once if
                        // that call fails.
                        viewModel.refresh()
                        label = 1
                        if (pq.c0_2.p(kq.f_2.p(30, kq.c_2.SECONDS), this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                viewModel.refresh()
                return kotlin.Unit
            }

            15 -> {
                val viewModel = receiver as StatLeadersViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The StatLeadersEvent below is sent only after load has completed without
                        // failure.
                        if (StatLeadersViewModel.load(viewModel, this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                viewModel.analytics.send(StatLeadersEvent)
                return kotlin.Unit
            }

            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // receiver is cast only on the first pass. A resumption in branch 1 does
                        // not touch receiver again.
                        val g = receiver as v0.g_2
                        label = 1
                        // Passes a SwitchedScopeLambda with code 21, built from g, to pq.c0_2.n,
                        // and waits for it either directly or through branch 1.
                        if (pq.c0_2.n(
                                SwitchedScopeLambda(
                                    g,
                                    null,
                                    21,
                                ),
                                this,
                            ) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }

            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val r0 = receiver as m0.r0_2
                        label = 1
                        // A new t.d0_2 and the receiver are wrapped in a SwitchedCallback with
                        // code 9 and registered through r0.a.a_4.a, with this instance as the
                        // continuation.
                        val d0 = t.d0_2()
                        r0.a.a_4.a(
                            SwitchedCallback(
                                9,
                                d0,
                                r0,
                            ),
                            this,
                        )
                        // COROUTINE_SUSPENDED is returned whatever the registration call returns,
                        // so this body completes only when something later resumes this instance
                        // into branch 1.
                        return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }

            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // A duration of 5 in SECONDS is passed to pq.c0_2.p. The flag below is
                        // cleared only after that call completes without failure.
                        if (pq.c0_2.p(kq.f_2.p(5, kq.c_2.SECONDS), this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                (receiver as GameAnalysisViewModel).recentlyRefreshed = false
                return kotlin.Unit
            }

            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val source = (receiver as ScheduleRepository).remoteSource
                        // The date is taken once, before the query, so a resumption on a later day
                        // still uses the date captured on the first pass.
                        val date = LocalDate.now()
                        label = 1
                        s = pq.c0_2.O(
                            source.dispatcher,
                            SwitchedQueryLambda(
                                6,
                                source,
                                date,
                                null,
                            ),
                            this,
                        )
                        if (s == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // The resumed or immediate value must be an Iterable of Instant. Each element is
                // converted by InstantConverter, and an empty iterable yields an empty list. The
                // list is passed to mp.n_2.j1, whose result is the body's result.
                val list = (s as Iterable<Instant>).map { InstantConverter.convert(it) }
                return mp.n_2.j1(list)
            }

            20 -> {
                val h0 = receiver as n2.h0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val handler = h0.I
                        // label is set to 2 rather than 1. The branch below accepts both values,
                        // so resuming with either one finishes the body.
                        label = 2
                        // The handler stored in h0.I is invoked with h0 itself and this instance.
                        if (
                            handler.invoke(h0, this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1, 2 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }

            21 -> {
                val viewModel = receiver as PagedViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // position and count are read only after load has completed, so the
                        // PositionEvent carries the values as they stand after loading.
                        if (PagedViewModel.load(viewModel, this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                viewModel.analytics.send(PositionEvent(viewModel.position, viewModel.count))
                return kotlin.Unit
            }

            22 -> {
                val holder = receiver as AdConfigHolder
                val configuration: AdConfiguration?
                when (label) {
                    // Steps 0 and 1 share this code. On the first pass the stored text is read
                    // with holder.key. After a resume with label 1, s already holds the read
                    // value, so the read is skipped.
                    0, 1 -> {
                        result.getOrThrow()
                        if (label == 0) {
                            label = 1
                            s = holder.store.read(holder.key, this)
                            if (s == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                                return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                            }
                        }
                        val text = s as String?
                        if (text == null) {
                            configuration = null
                        } else {
                            label = 2
                            // The text is decoded with holder.json by a SwitchedDecodeLambda with
                            // code 2 on wq.d_2.c. label is set to 2 first so that a resume enters
                            // branch 2.
                            s = pq.c0_2.O(wq.d_2.c,
                                SwitchedDecodeLambda(holder.json, text, null, 2), this)
                            if (s == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                                return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                            }
                            configuration = s as AdConfiguration?
                        }
                    }

                    // Resumed after decoding: s holds the decoded value, which may be null.
                    2 -> {
                        result.getOrThrow()
                        configuration = s as AdConfiguration?
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Only a non-null configuration is published. Example: if the read returns null,
                // or decoding yields null, the body returns Unit and the previous state remains.
                if (configuration != null) {
                    holder.configurationState.j(null, configuration)
                }
                return kotlin.Unit
            }

            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val registry = receiver as PushTokenRegistry
                        label = 1
                        // The registry's pendingTokens are passed to register together with the
                        // registry. The body returns Unit once that call has finished.
                        if (PushTokenRegistry
                                .register(
                                    registry,
                                    registry.pendingTokens,
                                    this,
                                ) == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }

            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The receiver is cast only on the first pass. A resumption in branch 1
                        // only rethrows a failure and returns Unit.
                        if ((receiver as TimeZoneStore)
                                .refresh(this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }

            25 -> {
                val loader = receiver as LegendsLoader
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val source = loader.source
                        label = 1
                        // Runs a SwitchedLegendsLambda with code 1 on the source's dispatcher.
                        // legendsState is updated only after it completes, and a failure rethrown
                        // in branch 1 skips the update.
                        if (pq.c0_2.O(source.dispatcher, SwitchedLegendsLambda(source, null, 1), this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                loader.legendsState.j(null, mp.s_2.a)
                return kotlin.Unit
            }

            26 -> {
                val writer = receiver as ScheduleFilterWriter
                val filters: ScheduleFilters?
                when (label) {
                    // This body has the same shape as variant 22, but it reads the fixed key
                    // "schedule-filters" and decodes with code 13.
                    0, 1 -> {
                        result.getOrThrow()
                        if (label == 0) {
                            label = 1
                            s = writer.store.read("schedule-filters", this)
                            if (s == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                                return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                            }
                        }
                        // Missing stored text ends the body with Unit at once, before decoding
                        // starts, so filtersState keeps its current value.
                        val text = s as String? ?: return kotlin.Unit
                        label = 2
                        s = pq.c0_2.O(wq.d_2.c,
                            SwitchedDecodeLambda(writer.json, text, null, 13), this)
                        if (s == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                        filters = s as ScheduleFilters?
                    }

                    2 -> {
                        result.getOrThrow()
                        filters = s as ScheduleFilters?
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Only a non-null decoded ScheduleFilters replaces the writer's filtersState.
                if (filters != null) {
                    writer.filtersState.j(null, filters)
                }
                return kotlin.Unit
            }

            27 -> {
                val p = receiver as p5.p_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The receiver is invoked with this instance as its continuation. Its
                        // result is not used, and the body returns Unit.
                        if (p.invoke(this) == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }

            28 -> {
                val viewModel = receiver as LineupViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The game is read once from the session's flow on the first pass. If that
                        // value is null or not a Game, the cast throws before bind is called.
                        val value = viewModel.session.game.flow.value as Game
                        label = 1
                        if (LineupViewModel.bind(
                                viewModel,
                                value,
                                this,
                            ) == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }

            else -> {
                // Any variant outside 0 to 28, negative values included, runs this refresh of the
                // RosterViewModel's refresher.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val refresher = (receiver as RosterViewModel).refresher
                        label = 1
                        if (refresher.refresh(this) ==
                            kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        ) {
                            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return kotlin.Unit
            }
        }
    }
}
