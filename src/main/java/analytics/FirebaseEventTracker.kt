/*
 * Sends ad-related events to Firebase Analytics and fetches the Firebase Cloud Messaging token.
 * onEventLogged logs a custom event named after the callback, narrowing each parameter to a Long,
 * Double or String. onResultReported logs a screen view whose bundle holds the given entries plus
 * screen_name. onAdShown records nothing, and fetchPushToken waits for the token on the injected
 * dispatcher.
 */
package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.messaging.FirebaseMessaging
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.push.PushTokenProvider
import analytics.events.AdViewCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.util.AppLogger
import app.ads.AdEventListener

class FirebaseEventTracker(
    private val dispatcher: CoroutineDispatcher,
) : AdEventListener, PushTokenProvider {
    override fun onEventLogged(
        event: AdViewCallback,
        params: Map<String, Any>?,
    ) {
        val name = event.name
        runCatching {
            // runCatching is inline, so this return exits onEventLogged itself and logs the event
            // with no parameter bundle.
            if (params.isNullOrEmpty()) {
                Firebase.analytics.logEvent(name, null)
                return
            }
            Firebase.analytics.logEvent(name) {
                // Int widens to Long and Float to Double; every other type is logged as its
                // toString text, so true becomes "true".
                params.forEach { (k, v) ->
                    when (v) {
                        is Long -> param(k, v)
                        is Int -> param(k, v.toLong())
                        is Float -> param(k, v.toDouble())
                        is Double -> param(k, v)
                        else -> param(k, v.toString())
                    }
                }
            }
        }.onFailure { e -> AppLogger.log(4, "sendEvent", e, AppLogger.tag(this)) }
    }

    override fun onResultReported(value: AdViewCallback, error: LinkedHashMap<String, Any?>) {
        val params =
            if (error.isEmpty()) {
                Bundle(0)
            } else {
                bundleOf(*error.toList().toTypedArray())
            }
        // This is written after the copied entries, so it replaces any screen_name key that came
        // in through error.
        params.putString("screen_name", value.name)
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    override fun onAdShown(
        value: Float,
        screen: AdScreen?,
        currency: String,
        adCode: String,
        type: String?,
    ) {
        // Ad revenue is not reported here.
    }

    fun setUserProperty(key: String, value: String) {
        Firebase.analytics.setUserProperty(key, value)
    }

    override suspend fun fetchPushToken(): String? {
        return withContext(dispatcher) {
            // await suspends until the task completes and rethrows the task's exception to the
            // caller if the task fails.
            FirebaseMessaging.getInstance().token.await()
        }
    }
}
