/*
 * Bridges the APS bid callback into a suspended coroutine. A failure is logged with its code and
 * message and resumes the waiting caller with null. A success resumes it with the response.
 */
package ads.mediation

import app.util.AppLogger
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ApsBidCallback(
    val slot: com.selterex.domain.model.ads.AdSlot,
    val continuation: CancellableContinuation<DTBAdResponse?>
) : DTBAdCallback {

    override fun onFailure(error: AdError) {
        AppLogger.error(javaClass, "$slot: apsBidResponse onFailure: ${error.code}, ${error.message}")
        // A continuation takes one resume only, so a second callback for the same request would
        // throw IllegalStateException.
        continuation.resume(null)
    }

    override fun onSuccess(response: DTBAdResponse) {
        AppLogger.info(javaClass, "$slot: apsBidResponse onSuccess")
        continuation.resume(response)
    }
}
