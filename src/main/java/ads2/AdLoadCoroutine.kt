/*
 * Runs one of three suspending jobs, picked by the integer type, with untyped context and config
 * that each branch casts to what it needs. Types 0 and 1 run TeamRecordsFetcher on the
 * controller's dispatcher, and type 1 does so only for the expandable banner slot before showing
 * the next ad. Any other type suspends until the APS bid callback resumes it. A context or config
 * that does not match the type fails the cast with a ClassCastException.
 */
package ads2

import app.settings2.TeamRecordsFetcher
import app.util.AppLogger

import ads.mediation.ApsBidCallback

import com.amazon.device.ads.DTBAdRequest
import com.selterex.domain.model.ads.AdSlot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class AdLoadCoroutine(
    private val type: Int,
    private val context: Any,
    private val config: Any?,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Any? {
        return when (type) {
            0 -> {
                val owner = context as AdController
                // withContext returns only after the fetcher finishes, so the log line follows the
                // work.
                withContext(owner.config.dispatcher) {
                    TeamRecordsFetcher(owner.config)(
                        this
                    )
                }
                AppLogger.debug(AppLogger.tag(coroutineScope), "* saveExpandableBannerShown")
                Unit
            }

            1 -> {
                if (config == AdSlot.AdMobExpandableBanner) {
                    val owner = context as AdController
                    withContext(owner.config.dispatcher) {
                        TeamRecordsFetcher(owner.config)(
                            this
                        )
                    }
                }
                (context as AdController).showNextAd(false)
                // Types 0 and 1 both return Unit; only the bid branch yields a value.
                Unit
            }

            else -> {
                val owner = config as DTBAdRequest
                val client = context as AdSlot
                // Cancelling the caller cancels this wait, and the result is whatever
                // ApsBidCallback resumes with.
                suspendCancellableCoroutine { continuation ->
                    owner.loadAd(ApsBidCallback(client, continuation))
                }
            }
        }
    }
}
