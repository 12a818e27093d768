/*
 * Routes one single-argument call to one of twenty-nine numbered branches or a fallback, chosen by
 * the dispatchIndex fixed when the instance is built. Each branch casts both the argument and the
 * bound receiver to the types it expects, so a receiver of the wrong type makes invoke throw
 * ClassCastException. Branches 0 to 3 and 17 onward act on app view models: they launch coroutines
 * or replace state-flow values with copied states. Branches 4 to 16 act on ad-rendering objects:
 * they convert a time to a Duration, build and lay out a banner or fullscreen ad view from a bid
 * result, and forward clicks, errors and suspend calls.
 */
package unnamed

import app.compose.lambda.IndexedListener
import app.compose.lambda.IndexedSuspendLambda
import app.compose.lambda.PairSuspendLambda
import app.compose.lambda.SingleSuspendLambda
import app.gamestats.GameStatsViewModel
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.v0_2
import app.functions.Function1
import com.moloco.sdk.internal.ortb.model.q0_2
import com.moloco.sdk.internal.publisher.f0_2
import com.moloco.sdk.internal.publisher.g0_2
import com.moloco.sdk.internal.publisher.h0_2
import com.moloco.sdk.internal.publisher.k0_2
import com.moloco.sdk.internal.publisher.w0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t0_2
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.schedule.ScheduleWeek
import app.home.ScoresViewModel
import app.schedule.items.ContentState
import app.compose.ui.NotificationAction
import app.compose.ui.NotificationState
import app.compose.ui.NotificationsViewModel
import app.schedule.ScheduleEvent
import app.schedule2.DisplayMode
import app.schedule2.ScheduleUpdateLambda
import app.schedule2.ScheduleViewModel
import app.settings2.DeviceController
import app.schedule.filter.ScheduleFilterViewModel
import jg.AdErrorMapper
import app.callback.TabState
import kotlin.jvm.internal.l_2
import kotlin.time.Duration
import app.leaders.LeaderItem
import kotlin.collections.CollectionsKt
import app.ui.compose.DisplayUnits
import pq.CoroutineBuilders
import kotlinx.coroutines.Job
import qj.SearchQuery
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowKt
import app.coroutines2.TransformingFlow
import uq.MainDispatcherLoader
import v9.CoroutineContexts
import java.time.Instant
import java.time.LocalDate

/**
 * The receiver, owner, name, signature, arity and flags go straight to the l_2 superclass, and
 * flags moves to second place there. Only dispatchIndex is kept here, and it stays the same for
 * the instance's lifetime.
 */
class FunctionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val dispatchIndex: Int,
) : l_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {
    /**
     * Needed because branches 10 and 15 cast to Continuation<Any?> and branch 12 casts tracker
     * lists to List<Nothing>, and none of these generic casts can be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Every branch returns, so nothing falls through. Any index outside 0 to 28 reaches the
        // else branch, which treats the argument as a String. Most branches return Unit, but 4, 5,
        // 6, 7, 10 and 15 return a value to the caller.
        when (dispatchIndex) {
            0 -> {
                val item = p1 as LeaderItem
                val vm = receiver as ScoresViewModel
                // The launch is fire-and-forget, so this branch returns Unit before the coroutine
                // runs. The tagged lambda gets the item and the view model.
                CoroutineBuilders.launch(v0_2.h(vm), null, null, IndexedSuspendLambda(17, item, vm, null), 3)
                return Unit
            }

            1 -> {
                val event = p1 as ScheduleEvent
                val vm = receiver as ScoresViewModel
                // Follows the same launch pattern as branch 0, but with tag 29, and it passes the
                // schedule event instead of a leader item.
                CoroutineBuilders.launch(v0_2.h(vm), null, null, LaunchSuspendLambda(29, event, vm, null), 3)
                return Unit
            }

            2 -> {
                val contentState = p1 as ContentState
                val viewModel = receiver as ScoresViewModel
                // Writes the incoming state straight into contentState, with no coroutine, so
                // collectors see it right away.
                viewModel.contentState.updateState(null, contentState)
                return Unit
            }

            3 -> {
                // Any Number works here, and fractional values are truncated by toInt.
                val tabIndex = (p1 as Number).toInt()
                val vm = receiver as GameStatsViewModel
                val tabState = vm.tabState
                val current = vm.tabFlow.state.value as TabState?
                tabState.setValue(if (current != null) TabState.withSelectedIndex(current, tabIndex) else null)
                // Launched after tabState is written, so the coroutine sees the new selection.
                // Unlike the other launches, it passes vm.dispatcher and a final argument of 2.
                CoroutineBuilders.launch(v0_2.h(vm), vm.dispatcher, null, SingleSuspendLambda(vm, null, 1), 2)
                return Unit
            }

            4 -> {
                // Behaves the same as branch 6. The receiver's result for the long value is
                // wrapped in a Duration and returned instead of Unit.
                val time = (p1 as Number).toLong()
                val ms = (receiver as com.moloco.sdk.internal.publisher.g_2).a(time)
                return Duration(ms)
            }

            5 -> {
                val bidRes = p1 as com.moloco.sdk.internal.ortb.model.i_2
                val banner = receiver as k0_2

                // The shared scope, context and size are captured before banner.a(null) runs.
                // adContext below reads a_4 again after that call.
                val sharedScope = banner.H
                val context = banner.a_4
                val size = banner.C
                banner.a(null)

                val adContext = banner.a_4
                val eventBuilder = banner.c as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2
                val timerService = banner.x
                val clock = banner.z as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s_2
                val fileCacheService = banner.B
                val imageDownsizer = banner.D
                val viewConfig = banner.J

                val adResponse = bidRes.d.a
                val displayedAd: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.l_2
                // With a response in the bid, the render options come from that response.
                // Otherwise they come from the shared default value in k. On both paths
                // sharedOptions fills the second and third arguments.
                if (adResponse != null) {
                    val sharedOptions = com.moloco.sdk.internal.k.a(adResponse, true)
                    val primaryOptions = com.moloco.sdk.internal.k.e(adResponse, true)
                    displayedAd = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.l_2(primaryOptions, sharedOptions, sharedOptions)
                } else {
                    val defaultResponse = com.moloco.sdk.internal.k.a_4.value as q0_2
                    val sharedOptions = com.moloco.sdk.internal.k.a(defaultResponse, true)
                    val primaryOptions = com.moloco.sdk.internal.k.e(defaultResponse, true)
                    displayedAd = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.l_2(primaryOptions, sharedOptions, sharedOptions)
                }

                // Builds a new scope from the main dispatcher plus a supervisor job, so a failing
                // child coroutine does not cancel its siblings. This scope belongs to the ad view
                // and is separate from sharedScope.
                val mainDispatcher = MainDispatcherLoader.dispatcher
                val supervisor = CoroutineBuilders.supervisorJob()
                val adScope = CoroutineBuilders.createScope(CoroutineContexts.plus(mainDispatcher, supervisor))

                val adView = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.y_2(
                    adContext,
                    eventBuilder,
                    bidRes,
                    displayedAd,
                    timerService,
                    clock,
                    fileCacheService,
                    adScope,
                    imageDownsizer,
                    viewConfig,
                ) as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e_2

                // The holder keeps per-bid details for later callbacks. touchOverlayEnabled is
                // true only when the extension and its a are both non-null. When the extension is
                // absent, both extension values are null.
                val holder = banner.I
                holder.adView = adView
                val bidData = bidRes.d
                holder.bidDetails = bidData.d
                val bid = bidRes.c
                holder.bidExtra = if (bid != null) com.moloco.sdk.internal.publisher.z_2(bid) else null
                val extension = bidData.e
                holder.extensionSecondValue = extension?.a?.b
                holder.extensionFirstValue = extension?.a?.a
                holder.touchOverlayEnabled = extension?.a != null

                adView.setAdShowListener(banner.N)

                // The previous visibility collector is cancelled before a new one starts. Without
                // this, binding a second bid would leave an old collector still updating the
                // holder.
                val previousJob = holder.visibilityJob as Job?
                previousJob?.cancel(null)

                val currentAd = holder.adView as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e_2?
                val isShown = if (!banner.w && currentAd != null) currentAd.l() else banner.isViewShown()
                val shownFlow = TransformingFlow(isShown, g0_2(2, 0, null))
                // The new job is stored so the next call to this branch can cancel it. It runs in
                // sharedScope, not in adScope.
                holder.visibilityJob = FlowKt.launchIn(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.j_2(
                        shownFlow,
                        h0_2(banner, holder, null),
                        7,
                    ),
                    sharedScope,
                )

                val width = size.b
                val height = size.c
                // The size is given in dp and converted to pixels here. For example, a 320 by 50
                // size becomes dpToPx(320) by dpToPx(50).
                banner.addView(adView, FrameLayout.LayoutParams(DisplayUnits.dpToPx(width), DisplayUnits.dpToPx(height)))

                if (holder.touchOverlayEnabled) {
                    // Transparent overlay that forwards touches over the whole banner
                    val overlay = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.c0_2(context, 0)
                    // -1 means MATCH_PARENT. The addView call below passes its own params, which
                    // replace these.
                    overlay.layoutParams = FrameLayout.LayoutParams(-1, -1)
                    overlay.setBackgroundColor(Color.TRANSPARENT)
                    // The collector is launched in sharedScope before the touch listener is
                    // attached, and it gets this flow and the banner.
                    val touchEvents = FlowKt.mutableSharedFlow(null, 7)
                    CoroutineBuilders.launch(sharedScope, null, null, PairSuspendLambda(16, touchEvents, banner, null), 3)
                    overlay.setOnTouchListener(f0_2(banner, overlay, touchEvents))
                    // The overlay is added after the ad view, so the FrameLayout draws it on top.
                    // It spans the full width and the banner's height in pixels.
                    banner.addView(overlay, FrameLayout.LayoutParams(-1, DisplayUnits.dpToPx(height)))
                }

                val button = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.f_2(banner.x, context)
                // -2 means WRAP_CONTENT, and the gravity pins the button to the bottom-start
                // corner.
                val buttonParams = FrameLayout.LayoutParams(-2, -2)
                buttonParams.gravity = Gravity.BOTTOM or Gravity.START
                // This padding is in raw pixels, not converted from dp like the banner size.
                button.setPadding(12, 0, 0, 12)
                button.setPrivacyUrl("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html")
                button.setOnButtonRenderedListener(IndexedListener(banner, 8))
                button.layoutParams = buttonParams
                // Added last, so the button sits above both the ad view and the overlay.
                banner.addView(button)
                // Returns the created view, so the caller gets the ad view rather than Unit.
                return adView
            }

            6 -> {
                val time = (p1 as Number).toLong()
                val ms = (receiver as com.moloco.sdk.internal.publisher.g_2).a(time)
                return Duration(ms)
            }

            7 -> {
                val bidRes = p1 as com.moloco.sdk.internal.ortb.model.i_2
                val fullscreen = receiver as w0_2
                val holder = fullscreen.z
                val clock = fullscreen.B
                val eventBuilder = fullscreen.c
                val timerService = fullscreen.x
                val context = fullscreen.a_4
                // The fields are captured first, and then a(null) is called, as in the banner
                // branch.
                fullscreen.a(null)

                val bidData = bidRes.d
                val bid = bidRes.c
                val renderExtension = bidData.c
                val adResponse = bidData.a
                val bidDetails = bidData.d

                val adView: Any
                // The first path runs only when the render extension exists and its a is true. A
                // null extension takes the else path.
                if (renderExtension?.a == true) {
                    val adm = bidRes.a
                    val imagePreloader = com.moloco.sdk.internal.services.y_2(timerService, eventBuilder)
                    val recorder = fullscreen.D
                    val urlDecoder = com.moloco.sdk.service_locator.i_2.a()
                    val transport = com.moloco.sdk.service_locator.j_2.b()
                    adView = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g_2(
                        context,
                        adm,
                        imagePreloader,
                        clock,
                        urlDecoder,
                        transport,
                        recorder,
                    )
                    // Both paths fill the holder the same way. Only the first path uses the markup
                    // from bidRes.a and the two service-locator objects.
                    holder.adView = adView
                    holder.bidDetails = bidDetails
                    holder.bidExtra = if (bid != null) com.moloco.sdk.internal.publisher.z_2(bid) else null
                } else {
                    // The response passed to y may be null. In that case J is also null because of
                    // the safe call.
                    fullscreen.I = fullscreen.y.invoke(adResponse) as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.l_2
                    fullscreen.J = adResponse?.g
                    val created = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d0_2(
                        context,
                        eventBuilder,
                        bidRes,
                        timerService,
                        clock,
                    )
                    holder.adView = created
                    holder.bidDetails = bidDetails
                    holder.bidExtra = if (bid != null) com.moloco.sdk.internal.publisher.z_2(bid) else null
                    adView = created
                }
                // Returns whichever view was built on the chosen path.
                return adView
            }

            8 -> {
                val clickEvent = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.b_2
                // The receiver is cast but not used otherwise. The click goes to the static N, and
                // it is dropped when N is null.
                val staticAdState = StaticAdActivity.N
                if (staticAdState != null) {
                    staticAdState.d.d.a(clickEvent)
                }
                return Unit
            }

            9 -> {
                val clickEvent = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val vastAdTypeState = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2
                (vastAdTypeState as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2).i(clickEvent)
                return Unit
            }

            10 -> {
                val cont = p1 as Continuation<Any?>
                val mraidAdPresenterState = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.q0_2
                // Passes the continuation through and returns d's result unchanged to the caller.
                return mraidAdPresenterState.d(cont)
            }

            11 -> {
                val error = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2
                val vastAdTypeState = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f_2
                // The error is wrapped in c_2 before it reaches b.
                vastAdTypeState.b(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.c_2(error))
                return Unit
            }

            12 -> {
                val isImpression = p1 as Boolean
                val vastAdTypeState = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f_2
                val playbackId = vastAdTypeState.z
                val selectedCta = vastAdTypeState.A
                // The CTA state is updated first, and then the matching trackers fire. A true
                // value uses list c and false uses list d, both with the same ctaIndex and
                // playbackId. A null list fires nothing.
                selectedCta.updateState(null, isImpression)
                val buttonClickHandler = vastAdTypeState.N
                if (isImpression) {
                    val ctaIndex = vastAdTypeState.Q
                    val trackers = buttonClickHandler.c
                    if (trackers != null) {
                        buttonClickHandler.k.a(trackers as List<Nothing>, null, ctaIndex, playbackId)
                    }
                } else {
                    val ctaIndex = vastAdTypeState.Q
                    val trackers = buttonClickHandler.d
                    if (trackers != null) {
                        buttonClickHandler.k.a(trackers as List<Nothing>, null, ctaIndex, playbackId)
                    }
                }
                return Unit
            }

            13 -> {
                val clickEvent = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val vastAdTypeState = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2
                (vastAdTypeState as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2).i(clickEvent)
                return Unit
            }

            14 -> {
                val clickEvent = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val vastAdTypeState = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2
                (vastAdTypeState as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2).i(clickEvent)
                return Unit
            }

            15 -> {
                val cont = p1 as Continuation<Any?>
                val mraidAdPresenterState = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.q_2
                // Same pass-through as branch 10, but for a different presenter type.
                return mraidAdPresenterState.d(cont)
            }

            16 -> {
                val showError = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
                val closeButtonController = receiver as t0_2
                // The mapped error goes to A when B is true, and to z otherwise. If the chosen
                // target is null, the error is dropped.
                if (closeButtonController.B) {
                    closeButtonController.A?.d(AdErrorMapper.map(showError))
                } else {
                    closeButtonController.z?.d(AdErrorMapper.map(showError))
                }
                return Unit
            }

            17 -> {
                val boolValue = p1 as Boolean
                val stateFlow = (receiver as NotificationsViewModel).stateFlow
                // copy keeps every other NotificationState field, so each toggle branch from 17 to
                // 26 changes exactly one flag.
                stateFlow.updateState(null, (stateFlow.value as NotificationState).copy(newNotifyEmail = boolValue))
                return Unit
            }

            18 -> {
                val newNotifyText = p1 as Boolean
                val stateFlow = (receiver as NotificationsViewModel).stateFlow
                stateFlow.updateState(null, (stateFlow.value as NotificationState).copy(newNotifyText = newNotifyText))
                return Unit
            }

            19 -> {
                val newNotifyPush = p1 as Boolean
                val notificationsViewModelState = receiver as NotificationsViewModel
                val stateFlow = notificationsViewModelState.stateFlow
                stateFlow.updateState(null, (stateFlow.value as NotificationState).copy(newNotifyPush = newNotifyPush))
                // Alarms are refreshed only after the new flag is stored, so they see it. Branches
                // 19 and 20 are the only ones that refresh.
                notificationsViewModelState.refreshAlarms()
                return Unit
            }

            20 -> {
                val addAll = p1 as NotificationAction
                val notificationsViewModelState = receiver as NotificationsViewModel
                val stateFlow = notificationsViewModelState.stateFlow
                // Choosing an add-all action also forces newNotifyPush to true in the same state
                // update.
                stateFlow.updateState(
                    null,
                    (stateFlow.value as NotificationState).copy(addAll = addAll, newNotifyPush = true),
                )
                notificationsViewModelState.refreshAlarms()
                return Unit
            }

            21 -> {
                val gameAlerts30m = p1 as Boolean
                val vmState = (receiver as NotificationsViewModel).stateFlow
                vmState.updateState(null, (vmState.value as NotificationState).copy(gameAlerts30m = gameAlerts30m))
                return Unit
            }

            22 -> {
                val gameOdds = p1 as Boolean
                val vmState = (receiver as NotificationsViewModel).stateFlow
                vmState.updateState(null, (vmState.value as NotificationState).copy(gameOdds = gameOdds))
                return Unit
            }

            23 -> {
                val boolValue = p1 as Boolean
                val newsStatus = (receiver as NotificationsViewModel).stateFlow
                newsStatus.updateState(null, (newsStatus.value as NotificationState).copy(newsAlert = boolValue))
                return Unit
            }

            24 -> {
                val boolValue = p1 as Boolean
                val newGameAlerts = (receiver as NotificationsViewModel).stateFlow
                newGameAlerts.updateState(null, (newGameAlerts.value as NotificationState).copy(newGameAlerts = boolValue))
                return Unit
            }

            25 -> {
                val boolValue = p1 as Boolean
                val vmState = (receiver as NotificationsViewModel).stateFlow
                vmState.updateState(null, (vmState.value as NotificationState).copy(gameStatus = boolValue))
                return Unit
            }

            26 -> {
                val boolValue = p1 as Boolean
                val vm = receiver as NotificationsViewModel
                vm.stateFlow.updateState(
                    null,
                    (vm.stateFlow.value as NotificationState).copy(gameScore = boolValue),
                )
                return Unit
            }

            27 -> {
                val pageIndex = (p1 as Number).toInt()
                val vm = receiver as ScheduleViewModel
                val scheduleProvider = vm.scheduleProvider
                val league: AppLeague? = vm.getPrimaryLeague()
                // With a primary league, the page index picks a week. If the index is past the
                // end, for example 5 when there are 3 weeks, it falls back to the week containing
                // now. Only currentWeek changes on this path.
                if (league != null) {
                    var week = CollectionsKt.elementAtOrNull(
                        scheduleProvider.scheduleSource.getWeeksFor(league) as Iterable<*>,
                        pageIndex,
                    ) as ScheduleWeek?
                    if (week == null) {
                        week = scheduleProvider.findWeekAt(Instant.now(), league)
                    }
                    vm.currentWeek = week
                } else if (vm.displayMode == DisplayMode.Month) {
                    // In Month mode the index picks a month start, and the next available date
                    // from today is used when the index is out of range. getOrNull takes the index
                    // first here.
                    var date = CollectionsKt.getOrNull(pageIndex, scheduleProvider.getMonthStarts()) as LocalDate?
                    if (date == null) {
                        date = scheduleProvider.nextAvailableDate(LocalDate.now())
                    }
                    vm.currentDate = date
                } else {
                    // Otherwise the index picks a date in the week, with the same today-based
                    // fallback. Only currentDate changes on this path.
                    var date = CollectionsKt.elementAtOrNull(
                        scheduleProvider.scheduleSource.getDatesForWeek() as Iterable<*>,
                        pageIndex,
                    ) as LocalDate?
                    if (date == null) {
                        date = scheduleProvider.nextAvailableDate(LocalDate.now())
                    }
                    vm.currentDate = date
                }
                // The update coroutine is launched after currentWeek or currentDate is set, so it
                // reads the new page.
                CoroutineBuilders.launch(v0_2.h(vm), null, null, ScheduleUpdateLambda(vm, null, 3), 3)
                return Unit
            }

            28 -> {
                val controller = p1 as DeviceController
                val vm = receiver as ScheduleViewModel
                // The view model and controller go to a handler lambda with tag 26, and the branch
                // returns before that lambda runs.
                CoroutineBuilders.launch(
                    v0_2.h(vm),
                    null,
                    null,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.f_2(
                        26,
                        vm,
                        controller,
                        null,
                    ),
                    3,
                )
                return Unit
            }

            else -> {
                val query = p1 as String
                val searchState = receiver as ScheduleFilterViewModel
                val queryState = searchState.queryState
                // The query is stored as a new SearchQuery only when a value is already present.
                // With no current value, the state stays null.
                queryState.setValue(if (queryState.value as SearchQuery? != null) SearchQuery(query) else null)
                return Unit
            }
        }
    }
}
