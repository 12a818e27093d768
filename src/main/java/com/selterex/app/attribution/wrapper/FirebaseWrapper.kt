/*
 * Sends LogProvider calls to the shared FirebaseCrashlytics instance. initialize tags later
 * reports with the install's user id and with the custom keys CustomKeysInitializer builds from
 * this wrapper, the context and adsRemoved.
 */
package com.selterex.app.attribution.wrapper

import android.content.Context
import app.settings2.DeviceAppInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import configuration.LogProvider

/**
 * Crashlytics: initialize tags every report with the app (CustomKeysInitializer) and the install's
 * user id; the remote log lines go to its log.
 */
class FirebaseWrapper(
    val settings: DeviceAppInfo,
    val userIdProvider: UserIdProvider,
) : LogProvider {

    fun initialize(context: Context, adsRemoved: Boolean) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // getUserId creates and stores the id on its first call, so the same value tags reports in
        // every later session of this install.
        crashlytics.setUserId(userIdProvider.getUserId())
        crashlytics.setCustomKeys(CustomKeysInitializer(this, context, adsRemoved))
    }

    override fun log(message: String) = FirebaseCrashlytics.getInstance().log(message)

    override fun logException(throwable: Throwable) = FirebaseCrashlytics.getInstance().recordException(throwable)
}
