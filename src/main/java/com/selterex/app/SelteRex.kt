/*
 * Sets up the app process when Android creates it. onCreate starts the attribution provider,
 * Flurry analytics and Bugsnag error reporting, then sends java.util.logging output to the
 * attribution provider and the Bugsnag wrapper. Flurry and Bugsnag setup each sit in their own
 * try/catch, so a failure there is logged and the remaining steps still run. Push token refresh,
 * time zone and shortcut setup follow, and app initialization is launched on the injected
 * background scope. WorkManager reads its configuration from this class and builds workers with
 * the injected factory.
 */
package com.selterex.app

import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryPerformance
import com.google.android.material.textfield.e_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.attribution.wrapper.BugsnagErrorCallback
import com.selterex.app.attribution.wrapper.BugsnagWrapper
import com.selterex.app.attribution.wrapper.FlurryWrapper
import com.selterex.app.initialization.AppInitialization
import com.selterex.app.provider.PushConfiguration
import com.selterex.app.provider.RemoteConfigProvider
import app.settings2.ShortcutHost as ShortcutsConfiguration
import com.selterex.domain.model.league.analyticsValue
import app.settings2.TimeZoneController
import nm.settings
import configuration.AppLogHandler
import configuration.AttributionConfiguration
import core.ApplicationHolder
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger2
import util.isDebuggable
import util.localeTag
import java.util.TimeZone
import java.util.logging.Level
import java.util.logging.LogManager

@HiltAndroidApp
class SelteRex : Hilt_SelteRex(), androidx.work.Configuration.Provider {

    @Inject
    lateinit var pushConfiguration: PushConfiguration

    @Inject
    lateinit var shortcutsConfiguration: ShortcutsConfiguration

    @Inject
    lateinit var attributionConfiguration: AttributionConfiguration

    @Inject
    lateinit var appInitialization: AppInitialization

    @Inject
    lateinit var timeZoneProvider: TimeZoneController

    @Inject
    lateinit var remoteConfigProvider: RemoteConfigProvider

    @Inject
    lateinit var backgroundScope: CoroutineScope

    /**
     * The provider is untyped; the getter below casts its result to app.work.WorkerCreator, so a
     * binding of any other type throws ClassCastException when WorkManager first asks for its
     * configuration.
     */
    @Inject
    lateinit var workerFactoryProvider: Provider<*>

    // WorkManager initializes on demand from here (SwitchInvoker case 28 is this getter's body)
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().setWorkerFactory(workerFactoryProvider.get() as app.work.WorkerCreator).build()

    override fun onCreate() {
        // Start time for the duration logged at the end: a start of 1000 and an end of 1250 logs
        // "onCreate done 250ms".
        val startMills = System.currentTimeMillis()
        Logger2.log(this, "onCreate start")
        e_2.p = ApplicationHolder(this)
        // Hilt injects the lateinit fields during this call, so every injected field must be read
        // after it; reading one earlier throws UninitializedPropertyAccessException.
        super.onCreate()

        // Attribution
        attributionConfiguration.attributionProvider.initialize(
            this,
            attributionConfiguration.purchaseRepository.isAdsRemoved()
        )

        // Flurry
        val flurryWrapper = attributionConfiguration.flurryWrapper
        // The ads-removed flag is read again for each provider, and Flurry receives it as a string
        // such as "true".
        val flurryAdsRemoved = attributionConfiguration.purchaseRepository.isAdsRemoved()
        val flurryAppInfo = flurryWrapper.appInfo
        try {
            // The version name and code are joined with a dash, so name "2.3" and code 41 give
            // "2.3-41".
            FlurryAgent.setVersionName(flurryAppInfo.versionName + "-" + flurryAppInfo.versionCode)
            FlurryAgent.Builder()
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .build(this, getString(R.string.key_flurry_api))
            FlurryAgent.setUserId(flurryWrapper.userIdProvider.getUserId())
            FlurryAgent.UserProperties.set("type", flurryAppInfo.type.analyticsValue)
            FlurryAgent.UserProperties.set("store", flurryAppInfo.store.analyticsValue)
            FlurryAgent.UserProperties.set("league", flurryAppInfo.league.analyticsValue)
            FlurryAgent.UserProperties.set("locale", localeTag(this))
            FlurryAgent.UserProperties.set("locale", localeTag(this))
            FlurryAgent.UserProperties.set("ads_removed", flurryAdsRemoved.toString())
            // Registered only if every earlier Flurry call succeeded, since an exception jumps
            // straight to the catch.
            registerActivityLifecycleCallbacks(flurryWrapper)
        } catch (e: Throwable) {
            Log.e(FlurryWrapper::class.java.simpleName, "initialize", e)
        }

        // Bugsnag
        val bugsnagWrapper = attributionConfiguration.bugsnagWrapper
        val bugsnagAdsRemoved = attributionConfiguration.purchaseRepository.isAdsRemoved()
        try {
            // Configuration.load reads the Bugsnag settings from the app manifest before they are
            // adjusted here.
            val config = Configuration.load(this)
            config.addOnError(BugsnagErrorCallback(isDebuggable(this)))
            config.setUser(bugsnagWrapper.userIdProvider.getUserId(), null, null)
            config.a.o = bugsnagWrapper.appInfo.type.analyticsValue
            config.a.m.b = false
            // Coroutine cancellation exceptions are dropped, so normal job cancellation is not
            // reported as an error.
            config.discardClasses = setOf(
                "kotlinx.coroutines.CancellationException",
                "java.util.concurrent.CancellationException"
            )
            config.a.i = true
            Bugsnag.start(this, config)
            // Metadata is added after start because the Bugsnag client only exists once start has
            // run.
            Bugsnag.addMetadata(
                bugsnagWrapper.metadataSection,
                mapOf(
                    "type" to bugsnagWrapper.appInfo.type.analyticsValue,
                    "store" to bugsnagWrapper.appInfo.store.analyticsValue,
                    "league" to bugsnagWrapper.appInfo.league.analyticsValue,
                    "locale" to localeTag(this),
                    "timezone" to TimeZone.getDefault().id,
                    "ads_removed" to bugsnagAdsRemoved
                )
            )
        } catch (e: Throwable) {
            Log.e(BugsnagWrapper::class.java.simpleName, "initialize", e)
        }

        // Route java.util.logging output to the log providers
        val logProviders = listOf(attributionConfiguration.attributionProvider, attributionConfiguration.bugsnagWrapper)
        val rootLogger = LogManager.getLogManager().getLogger("")
        // Level.ALL lets every record through the root logger, so AppLogHandler alone decides what
        // to forward.
        rootLogger.level = Level.ALL
        val handlers = rootLogger.handlers
        // getHandlers returns an array, so removing handlers while looping over it is allowed;
        // afterwards records reach only the handler added below.
        for (handler in handlers) {
            rootLogger.removeHandler(handler)
        }
        rootLogger.addHandler(AppLogHandler(isDebuggable(this), logProviders))

        pushConfiguration.refreshPushTokenIfNeeded()
        // Applies the time zone id held in the current settings value at startup.
        timeZoneProvider.updateTimeZone(timeZoneProvider.settingsDataSource.settings.value.timeZoneId)
        backgroundScope.launch {
            // onCreate does not wait for this, so the steps below and early activities can run
            // before initialization finishes.
            appInitialization.initialize()
        }
        // Shortcuts
        ProcessLifecycleOwner.get().lifecycle.addObserver(shortcutsConfiguration)
        // Accessing the provider fails fast if it was not injected
        remoteConfigProvider
        // Logged after all setup, including the launch but not the completion of background
        // initialization.
        Logger2.log(this, "onCreate done ${(System.currentTimeMillis() - startMills)}ms")
    }
}
