package com.selterex.app.provider

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selterex.app.notification.PushNotificationServiceProvider
import com.selterex.domain.ext.isExpired
import com.selterex.domain.model.push.PushToken
import com.selterex.domain.usecase.AppConfigProvider
import java.time.Instant
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.data.PushTokenRepository

/**
 * On start, it refreshes the push token if the token is missing, blank or stale. When the observed
 * lifecycle reaches l, it clears all notifications.
 */
class PushConfiguration(
    private val coroutineScope: CoroutineScope,
    private val pushTokenRepository: PushTokenRepository,
    private val appInfoProvider: AppConfigProvider,
    private val notificationServiceProvider: PushNotificationServiceProvider
) : DefaultLifecycleObserver {

    fun invoke() {
        // Registers on the lifecycle owner held in j0_2 before the refresh, so l can fire for it
        // later.
        androidx.lifecycle.j0_2.j.g.a(this)
        refreshPushTokenIfNeeded()
    }

    override fun l(owner: LifecycleOwner) {
        notificationServiceProvider.notificationManager.cancelAll()
    }

    fun refreshPushTokenIfNeeded() {
        val appInstalledDate = appInfoProvider.getAppInfo().appInstalledDate
        // No refresh happens until the app has an install date.
        if (appInstalledDate != null) {
            val pushToken: PushToken? = Intrinsics.U(pushTokenRepository)
            // A token older than 28 days is refreshed
            val outOfDate = pushToken == null ||
                    pushToken.token.isBlank() ||
                    Instant.ofEpochMilli(pushToken.retrieved).plusMillis(Intrinsics.R(28)).isExpired

            if (outOfDate) {
                // The refresh runs asynchronously, so invoke returns before the new token is
                // stored.
                coroutineScope.launch {
                    pushTokenRepository.refreshToken()
                }
            }
        }
    }
}
