/*
 * Runs the work behind billing callbacks and the schedule refresh in one class that is dispatched
 * by an integer case. Its untyped fields are cast in run to the types that case needs, so a
 * mismatched pairing throws ClassCastException. Purchase results either go to
 * PurchaseVerifyCoroutine one purchase at a time on the manager's dispatcher, trigger a new
 * purchase query, or emit a FailureResult to the manager. The schedule branch rebuilds week data
 * for weekly and daily leagues and writes it into the sync object's state flows, signalling
 * refreshTrigger only for changed, non-empty data.
 */
package app.billing

import appinfo.AppInfoImpl
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.selterex.domain.model.app.LeagueScheduleType
import com.selterex.domain.model.app.hasDailySchedule
import com.selterex.domain.model.app.hasWeeklySchedule
import com.selterex.domain.model.app.scheduleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.util.AppLogger
import com.selterex.domain.model.game.scheduleDays
import app.data.ScheduleWeekSync

// Case 0 handles purchase updates, case 1 handles the query purchases response,
// any other case refreshes the schedule weeks of the given ScheduleWeekSync.
class PurchaseCoroutine(
    val result: Any?,
    val payload: Any?,
    val manager: Any?,
    private val case: Int
) {
    /**
     * In the refresh case only payload is read; result and manager are ignored.
     */
    suspend fun run(scope: CoroutineScope) {
        when (case) {
            0 -> onPurchasesUpdated(scope, result as BillingResult, payload as List<Purchase>?, manager as BillingManager)
            1 -> onQueryPurchasesResponse(scope, result as BillingResult, payload as List<Purchase>, manager as BillingManager)
            else -> refreshWeeks(payload as ScheduleWeekSync)
        }
    }

    private suspend inline fun onPurchasesUpdated(
        scope: CoroutineScope,
        billingResult: BillingResult,
        purchases: List<Purchase>?,
        bm: BillingManager
    ) {
        when {

            // An OK response with a null or empty purchase list does not match this branch. It
            // falls through to the error branch, where toErrorResult turns OK into a Generic
            // failure.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null && purchases.isNotEmpty() -> {
                // Each withContext call suspends until its verification finishes, so purchases are
                // verified one after another in list order. The false flag marks these as coming
                // from an update, while the query path passes true.
                purchases.forEach { purchase ->
                    withContext(bm.scope) {
                        PurchaseVerifyCoroutine(purchase, bm, false).run(this)
                    }
                }
            }

            // Instead of emitting an error, an already-owned item starts a new query, and that
            // query's answer comes back through case 1.
            billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                bm.queryPurchases()
            }

            else -> {
                val error = bm.toErrorResult(billingResult)
                bm.purchaseEvents.emit(error)
                AppLogger.logError(
                    AppLogger.tagOf(scope),
                    "onPurchasesUpdated, error: ${billingResult.responseCode}, ${billingResult.debugMessage}",
                    true
                )
            }

        }
    }

    private suspend inline fun onQueryPurchasesResponse(
        scope: CoroutineScope,
        billingResult: BillingResult,
        purchases: List<Purchase>,
        bm: BillingManager
    ) {
        AppLogger.logDebug(
            AppLogger.tagOf(scope), "onQueryPurchasesResponse, billingResult: ${billingResult.responseCode}, $purchases"
        )

        when {

            // The response code is checked before the list is examined, so a failed query is
            // reported as an error and never as NoPurchases.
            billingResult.responseCode != BillingClient.BillingResponseCode.OK -> {
                bm.purchaseEvents.emit(bm.toErrorResult(billingResult))
                AppLogger.logError(
                    AppLogger.tagOf(scope),
                    "onQueryPurchasesResponse, error: ${billingResult.responseCode}, ${billingResult.debugMessage}",
                    true
                )
            }

            // A successful query that returns no purchases calls dismiss on purchaseRepository and
            // then emits NoPurchases.
            purchases.isEmpty() -> {
                bm.purchaseRepository.dismiss()
                bm.purchaseEvents.emit(FailureResult(FailureKind.NoPurchases))
            }

            else -> purchases.forEach { purchase ->
                withContext(bm.scope) {
                    PurchaseVerifyCoroutine(purchase, bm, true).run(this)
                }
            }
        }
    }


    private suspend inline fun refreshWeeks(wrapper: ScheduleWeekSync) {
        val app = (wrapper.leagueRepository as AppInfoImpl).app
        val weeksByLeague = wrapper.weeksByLeague
        val refreshTrigger = wrapper.refreshTrigger
        if (app.hasWeeklySchedule) {
            // Only leagues whose schedule type is Week are kept, and the map is keyed by league
            // id. If two leagues share an id, associate keeps the last one.
            val newWeeksByLeague = app.leagues
                .filter {
                    it.scheduleType == LeagueScheduleType.Week
                }
                .associate {
                    it.id to ScheduleWeekSync.loadScheduleWeeks(wrapper, it.id)
                }

            // The map is compared by content. If every loaded list is empty, the previous value
            // stays and no refresh is signalled. For example, {7: []} never replaces an existing
            // {7: [w1]}.
            if (weeksByLeague.value != newWeeksByLeague && newWeeksByLeague.values.any { it.isNotEmpty() }) {
                weeksByLeague.value = newWeeksByLeague
                refreshTrigger.emit(Unit)
            }
        }

        if (app.hasDailySchedule) {
            val source = wrapper.scheduleSource
            // scheduleDays runs on the source's own dispatcher. Converting to a set drops
            // duplicate days and makes the comparison below ignore order.
            val newWeeks = withContext(source.dispatcher) {
                source.scheduleDays().toSet()
            }

            // This branch uses the same change-and-non-empty rule. An app that has both schedule
            // types can emit refreshTrigger twice in a single run.
            if (wrapper.weeks.value != newWeeks && newWeeks.isNotEmpty()) {
                wrapper.weeks.value = newWeeks

                refreshTrigger.emit(Unit)
            }
        }
    }
}
