/*
 * Keeps the push token current and clears notifications when the app as a whole stops. invoke
 * observes the process lifecycle, so onStop fires for the whole app rather than per activity, and
 * then checks the token at once. A refresh is launched in the given scope when the app has an
 * install date and the token or its retrieval time is missing, blank or stale.
 */
package com.selterex.app.provider

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.messaging.TeamNotificationManager as PushNotificationServiceProvider
import com.selterex.domain.ext.isExpired
import com.selterex.domain.model.push.PushToken
import app.settings2.TeamFavoritesRepository as AppConfigProvider
import app.settings2.getAppInfo
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.data.PushTokenRepository

class PushConfiguration(
    private val coroutineScope: CoroutineScope,
    private val pushTokenRepository: PushTokenRepository,
    private val appInfoProvider: AppConfigProvider,
    private val notificationServiceProvider: PushNotificationServiceProvider
) : DefaultLifecycleObserver {

    fun invoke() {
        // invoke must run on the main thread, since observers can only be added to the process
        // lifecycle there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        refreshPushTokenIfNeeded()
    }

    override fun onStop(owner: LifecycleOwner) {
        notificationServiceProvider.notificationManager.cancelAll()
    }

    fun refreshPushTokenIfNeeded() {
        val appInstalledDate = appInfoProvider.getAppInfo().appInstalledDate
        if (appInstalledDate != null) {
            // Both reads block the calling thread until the repository answers.
            val pushToken: PushToken? = runBlocking { pushTokenRepository.currentToken() }
            val retrieved = runBlocking { pushTokenRepository.tokenRetrieved.first() }
            // A token older than 28 days is refreshed
            val outOfDate = pushToken == null ||
                    pushToken.value.isBlank() ||
                    retrieved == null || retrieved.plusMillis(TimeUnit.DAYS.toMillis(28)).isExpired

            if (outOfDate) {
                coroutineScope.launch {
                    pushTokenRepository.refreshToken()
                }
            }
        }
    }
}
