/*
 * Routes every snackbar request into one shared flow that UI collectors read through eventFlow.
 * The offline path asks the network monitor first, and only when there is no internet does it
 * consult and then mark the rate limiter before emitting. The other show methods emit at once,
 * with no throttling.
 */
package app.settings2

import app.common.RateLimiter
import com.scores.schedule.stats.football.nfl.R
import androidx.compose.material3.SnackbarDuration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.time.Duration.Companion.minutes

/**
 * Emits snackbar events, including a standard "No internet connection" snackbar.
 * The no-internet message is throttled to avoid spamming the user.
 */
class NoInternetNotifier(
    private val connectivityObserver: NetworkMonitor,
    private val resources: ResourceProvider,
) {
    // Throttle: allow showing the no-internet message at most once per minute.
    private val throttle = RateLimiter(1.minutes)

    /**
     * Built with no replay and no buffer, so emit suspends until current collectors take the
     * event, and an event emitted while nobody collects is lost.
     */
    private val events = MutableSharedFlow<SnackbarState>()
    val eventFlow = events.asSharedFlow()

    suspend fun showNoInternetIfOffline() {
        val hasInternet = connectivityObserver.connectivityState.hasInternetCapability()
        if (!hasInternet) {
            // The same key goes to isExpired and markFetched, so one limiter entry governs this
            // message.
            val canShow = throttle.isExpired("")
            if (canShow) {
                // The show is recorded before emitting, so the throttle window starts even while
                // emit is still suspended.
                throttle.markFetched("")
                events.emit(
                    SnackbarState(
                        message = resources.getFormattedString(R.string.no_internet_connection),
                        duration = SnackbarDuration.Long,
                        actionTitle = resources.getString(R.string.dismiss)
                    )
                )
            }
        }
    }

    /**
     * Uses SnackbarState's default duration and action, unlike the offline message, which sets a
     * long duration and a dismiss action.
     */
    suspend fun showResourceMessage(id: Int) {
        events.emit(SnackbarState(message = resources.getFormattedString(id)))
    }

    suspend fun showSnackbar(snackbarState: SnackbarState) {
        events.emit(snackbarState)
    }

    suspend fun showMessage(message: String) {
        events.emit(SnackbarState(message = message))
    }
}
