/*
 * Runs one of several suspendable tasks chosen by caseIndex: showing server alerts, refreshing
 * team, injury and stats state, posting account data, scrolling a list to an ad's index,
 * collecting flows into a channel, and reporting view exposure. run casts receiver, arg1, arg2,
 * label and its own input to the types the chosen task needs, so each job must be built with
 * arguments that match its case. The tasks share no state inside this class; each one works only
 * on the objects it was handed.
 */
package app.refresh

import android.graphics.Rect
import android.view.View
import com.selterex.domain.response.SuccessResponse
import ad.companion.ExposureView
import app.numeric.ExposureRecord
import app.ui.components.BaseNimbusAd
import app.data.StatsStateHolder
import app.injury.GameInjury
import app.injury.InjuryViewModel
import app.schedule.filter2.TeamListViewModel
import app.domain.analytics.AnalyticsRequest
import app.domain.analytics.DeviceInfoRequest
import app.scroll.ListScrollState
import app.extensions.containsIndex
import app.util.AppLogger
import app.util.ExposureUpdater
import app.util.ErrorLogger
import api.AccountApi
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Coroutine bodies for several screens; [caseIndex] selects which one runs.
 */
class ScoreRefreshJob(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val label: Int = 0,
) {

    /**
     * The casts are unchecked at compile time, so a mismatched argument throws ClassCastException
     * only when its branch runs; every caseIndex outside 0 to 8, negatives included, falls through
     * to runExposure.
     */
    @Suppress("CyclomaticComplexMethod", "UNCHECKED_CAST")
    suspend fun run(input: Any?): Any? = when (caseIndex) {
        0 -> runDialogAlert(arg1 as ServerAlertDialogViewModel)

        1 -> runSheetAlert(arg2 as ServerAlertSheetViewModel)

        2 -> runTeamState(arg2 as TeamListViewModel, label)

        3 -> runInjury(arg2 as InjuryViewModel, input as Result<List<GameInjury>>)

        4 -> runStatsRecords(arg2 as StatsStateHolder, input as CoroutineScope)

        5 -> runAccountDevice(receiver as AccountApi, arg1 as DeviceInfoRequest)

        6 -> runAccountAnalytics(receiver as AccountApi, arg1 as AnalyticsRequest)

        7 -> runFavoriteLoop(receiver as BaseNimbusAd, arg1 as Ref.BooleanRef, arg2 as ListScrollState)

        8 -> runTrackers(receiver as Array<Flow<*>>, label, arg1 as AtomicInteger, arg2 as SendChannel<*>)

        else -> runExposure(
            receiver as ExposureView,
            arg1 as LinkedHashMap<View, Rect>,
            label,
            arg2 as Rect,
        )
    }

    private suspend fun runDialogAlert(vm: ServerAlertDialogViewModel) {
        // The alert is fetched before the configuration is asked, so the repository is queried
        // even when showing is disabled; a null alert ends the task with nothing shown.
        val dialog = vm.alertInfoRepository.getAlertInfoDialog() ?: return
        if (!vm.configuration.shouldShowAlertDialog()) return
        vm.showDialog(dialog)
    }

    private suspend fun runSheetAlert(vm: ServerAlertSheetViewModel) {
        // Same order as runDialogAlert: fetch first, then check the configuration, then show.
        val sheet = vm.alertInfoRepository.getAlertInfoSheet() ?: return
        if (!vm.configuration.shouldShowAlertSheet()) return
        vm.showSheet(sheet)
    }

    private suspend fun runTeamState(vm: TeamListViewModel, count: Int) {
        val ids = vm.tracker.currentIds()
        vm.tracker.remember(ids + count)
        val state = vm.teamsState.value
        // The new state copies the current one and replaces only teams, keeping every other field
        // as it was when read.
        vm.teamsState.value = state.copy(teams = vm.loadTeams())
    }

    private suspend fun runInjury(vm: InjuryViewModel, result: Result<List<GameInjury>>) {
        // Because onSuccess is inline, this return leaves runInjury, so only a failed result
        // reaches the empty content and the no-internet notice below.
        result.onSuccess { injuries ->
            vm.buildInjuryContent(injuries)
            return
        }
        vm.buildInjuryContent(emptyList())
        vm.noInternetNotifier.show()
    }

    private suspend fun runStatsRecords(holder: StatsStateHolder, scope: CoroutineScope) {
        val guard = holder.refreshGuard
        // A refresh that is already in progress is not started twice
        if (guard.isRunning()) return
        guard.markRunning()
        val records = holder.recordsSource.fetchTeamRecords().getOrElse { error ->
            AppLogger.log(4, "refreshRecords", error, AppLogger.tag(scope))
            guard.running.remove("")
            return
        }.mapKeys { (key, _) -> key.toIntOrNull() ?: 0 }
        holder.teamRecords.value = records
        guard.running.remove("")
        // Encoding runs on the IO dispatcher; a null encoding skips only the cache write, since
        // teamRecords has already been published.
        val encoded = withContext(Dispatchers.IO) { holder.serializer.encode(records) } ?: return
        holder.cache.put("team-records", encoded)
    }

    private suspend fun runAccountDevice(api: AccountApi, request: DeviceInfoRequest): Result<SuccessResponse?> =
        try {
            // A null encoding is returned as a success with no response rather than as an error.
            val json = withContext(Dispatchers.IO) { api.serializer.encode(request) }
                ?: return Result.success(null)
            Result.success(api.service.postDeviceInfo(json.toRequestBody("text/plain; charset=utf-8".toMediaType())))
        } catch (e: Throwable) {
            ErrorLogger.report(e)
            Result.failure(e)
        }

    private suspend fun runAccountAnalytics(api: AccountApi, request: AnalyticsRequest): Result<Boolean> =
        try {
            val json = withContext(Dispatchers.IO) { api.serializer.encode(request) }
                ?: return Result.success(false)
            // The result carries only whether the HTTP response was successful, not its body.
            Result.success(
                api.service.postAnalytics(json.toRequestBody("text/plain; charset=utf-8".toMediaType())).isSuccessful,
            )
        } catch (e: Throwable) {
            ErrorLogger.report(e)
            Result.failure(e)
        }

    private suspend fun runFavoriteLoop(
        ad: BaseNimbusAd,
        firstScroll: Ref.BooleanRef,
        listState: ListScrollState,
    ) {
        val index = ad.scrollIndex ?: return
        // The first scroll jumps directly, later ones animate after a short pause
        if (firstScroll.element && index > 0) {
            if (listState.containsIndex(index)) {
                listState.scrollToItem(index)
            }
            firstScroll.element = false
            return
        }
        delay(150)
        // The index is checked again after the pause, since the list is read afresh after waiting.
        if (!listState.containsIndex(index)) return
        listState.animateScrollToItem(index)
    }

    private suspend fun runTrackers(
        slots: Array<Flow<*>>,
        index: Int,
        counter: AtomicInteger,
        tracker: SendChannel<*>,
    ) {
        try {
            // Each value this slot emits is handed to an ExposureRecord built from the channel and
            // this slot's index.
            slots[index].collect(ExposureRecord(tracker, index))
        } finally {
            // Each collector decrements the shared counter when it ends, whether normally, by
            // error or by cancellation, and whichever brings it to zero closes the channel.
            if (counter.decrementAndGet() == 0) {
                tracker.close()
            }
        }
    }

    private suspend fun runExposure(
        view: ExposureView,
        map: LinkedHashMap<View, Rect>,
        exposure: Int,
        rect: Rect,
    ) {
        view.obstructingViewCache.clear()
        view.obstructingViewCache.putAll(map)
        // The listener is told only when the exposure value or the rectangle differs from what the
        // view holds.
        if (exposure != view.exposure || !rect.equals(view.visibleRect)) {
            view.exposure = exposure
            val visibleRect = view.visibleRect
            visibleRect.set(rect)
            // The stored rectangle is shifted by the view offset: a rect of (0, 0, 100, 50) with
            // offset (10, 20) becomes (10, 20, 110, 70).
            visibleRect.offset(view.offset.x, view.offset.y)
            view.listener?.onExposure(view.exposure, view.visibleRect)
        }
        view.lastReportTime = System.currentTimeMillis()
        // With no update pending, the scheduled flag is cleared and the task ends; otherwise it
        // waits and then hands the view to ExposureUpdater.
        if (!view.needsExposureUpdate) {
            view.exposureScheduled = false
            return
        }
        delay(184)
        ExposureUpdater.update(view)
    }
}
