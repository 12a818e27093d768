/*
 * Forwards shown-ad revenue to the analytics repository, and queues a background upload of pending
 * analytics events when the observed lifecycle pauses or stops. onAdShown launches logScreenPrice
 * on the injected background scope, and the other two listener callbacks do nothing. onPause and
 * onStop each check the repository's pendingEvents and enqueue a one-time WorkManager request for
 * SelteRexAnalyticsWorker. A pause followed by a stop can therefore enqueue two requests if
 * pendingEvents is still non-empty at the stop.
 */
package app.ads

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics.SelteRexAnalyticsRepository
import analytics.events.AdViewCallback
import app.domain.analytics.AdPriceEvent
import com.selterex.app.worker.SelteRexAnalyticsWorker
import com.selterex.domain.model.ads.AdScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

class AdAnalyticsTracker(
    private val context: Context,
    private val selteRexAnalyticsRepository: SelteRexAnalyticsRepository,
    private val applicationBackgroundScope: CoroutineScope
) : AdEventListener, DefaultLifecycleObserver {
    // AdEventListener

    override fun onAdShown(value: Float, screen: AdScreen?, currency: String, adCode: String, adSource: String?) {
        // Ads with a null source are dropped and never reach the repository.
        if (adSource != null) {
            applicationBackgroundScope.launch {
                selteRexAnalyticsRepository.logScreenPrice(AdPriceEvent(value, screen, currency, adSource, adCode))
            }
        }
    }

    override fun onEventLogged(event: AdViewCallback, map: Map<String, Any>?) {
    }

    override fun onResultReported(event: AdViewCallback, map: LinkedHashMap<String, Any>) {
    }

    /**
     * Each call builds and enqueues a new request with no unique name, so repeated calls are not
     * merged into one.
     */
    fun scheduleAnalyticsUpload() {
        val request = OneTimeWorkRequest.Builder(SelteRexAnalyticsWorker::class.java).build()
        WorkManager.getInstance(context).enqueue(request)
    }

    // DefaultLifecycleObserver

    override fun onPause(owner: LifecycleOwner) {
        if (!selteRexAnalyticsRepository.pendingEvents.isEmpty()) {
            scheduleAnalyticsUpload()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (!selteRexAnalyticsRepository.pendingEvents.isEmpty()) {
            scheduleAnalyticsUpload()
        }
    }
}
