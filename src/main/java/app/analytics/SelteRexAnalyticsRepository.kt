/*
 * Queues ad price events in a synchronized list and uploads a snapshot of them. After a successful
 * post, only the events in that snapshot are removed.
 */
package app.analytics

import app.domain.analytics.AdPriceEvent
import app.domain.analytics.AnalyticsRequest
import com.selterex.domain.model.config.SessionId
import com.selterex.network.NetworkApi
import java.util.Collections
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds the ad price events logged since the last upload and sends them to the backend as one
 * AnalyticsRequest (the analytics worker's job).
 */
class SelteRexAnalyticsRepository(private val api: NetworkApi) {
    /** Logged and not yet sent, oldest first. */
    val pendingEvents: MutableList<AdPriceEvent> = Collections.synchronizedList(mutableListOf())

    /**
     * New events go to the end, so events added during an upload sit behind the snapshot.
     */
    fun logScreenPrice(event: AdPriceEvent) {
        pendingEvents.add(event)
    }

    /**
     * Posts the pending events under the log id and session id, as plain UTF-8 text like the other
     * posts. Sent events leave the list; after a failure they stay for the next upload. Events
     * logged while the post runs stay as well.
     */
    suspend fun sendEvent(logId: String, sessionId: SessionId): Boolean {
        // Copying iterates the list, and a synchronized list leaves locking for iteration to the
        // caller.
        val events = synchronized(pendingEvents) { pendingEvents.toList() }
        val request = AnalyticsRequest(debugId = logId, sessionId = sessionId.value, adPriceEvents = events)
        val body = Json.encodeToString(request).toRequestBody("text/plain; charset=utf-8".toMediaType())
        // A thrown exception and a non-success response both count as not sent.
        val sent = runCatching { api.analytics(body).isSuccessful }.getOrDefault(false)
        if (sent) {
            // Only the snapshot's count is removed from the front. With 3 events sent and 2 logged
            // meanwhile, the 2 newer events remain.
            synchronized(pendingEvents) { pendingEvents.subList(0, events.size).clear() }
        }
        return sent
    }
}
