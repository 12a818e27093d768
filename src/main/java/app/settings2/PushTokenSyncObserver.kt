/*
 * On h, checks the push token in the application scope. Nothing happens when checkRefreshed
 * returns true. Otherwise the token is registered again when none is stored, it is blank, or no
 * retrieval time exists. It is also registered again when that time lies more than 28 days back.
 */
package app.settings2

import androidx.lifecycle.f_2
import androidx.lifecycle.y_2
import app.data.PushTokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.isInPast
import app.util.plus
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PushTokenSyncObserver(
    private val pushTokenRepository: PushTokenRepository,
    private val configuration: AppConfiguration,
    private val pushNotificationServiceProvider: TeamNotificationManager,
    private val applicationBackgroundScope: CoroutineScope,
) : f_2 {

    override fun h(owner: y_2) {
        applicationBackgroundScope.launch {
            refreshPushToken()
        }
    }

    private suspend fun refreshPushToken() {
        val configResult = withContext(configuration.dispatcher) {
            configuration.checkRefreshed()
        }

        if (configResult) {
            return
        }

        val currentToken = pushTokenRepository.currentToken()
        val isTokenEmpty = currentToken?.value.isNullOrBlank()
        // Suspends until tokenRetrieved emits and uses that first value.
        val tokenRetrieved = pushTokenRepository.tokenRetrieved.first()
        // Example: a token retrieved 30 days ago plus 28 days lands 2 days ago, which isInPast, so
        // it expires. One retrieved 10 days ago does not.
        val isTokenExpired = tokenRetrieved != null &&
            tokenRetrieved.plus(28.toDuration(DurationUnit.DAYS)).isInPast()

        // Register again when no token is stored or it was retrieved more than 28 days ago
        if (isTokenEmpty || tokenRetrieved == null || isTokenExpired) {
            pushTokenRepository.registerToken()
        }
    }
}
