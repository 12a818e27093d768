/*
 * Gathers a one-shot device and settings report and posts it through AccountApi.postDevice. The
 * constructor only stores its collaborators, and play() does all the work on a fresh coroutine
 * scope over dispatcher, so the caller returns at once. Device facts come from Build, the
 * resources, ActivityManager, Runtime, ConnectivityManager, Settings and the package manager. App
 * settings come from appConfig and timeZoneController, the session id from logIdProvider, and the
 * app's name, version and store from appInfo.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import analytics.events.Event
import analytics.events.LogIdProvider
import android.content.Context
import android.net.ConnectivityManager
import api.AccountApi
import android.app.ActivityManager
import android.content.res.Configuration
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.format.Formatter
import app.data.AdConfigHolder
import app.domain.analytics.DeviceInfoRequest
import app.settings2.DeviceAppInfo
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.settings2.AppConfig
import app.settings2.FavoriteTeamsProvider
import app.settings2.TeamFavoritesRepository
import app.settings2.TimeZoneController
import kotlinx.coroutines.CoroutineDispatcher
import repository.TeamRepository

/**
 * Stands for the vendor's VAST renderer (the class the release build merged under this name), as
 * SwitchingProvider's settings case builds it for vast.VastRenderParams.vastRendererV1: a plain
 * holder of what the graph passes. play() is the feedback e-mail's device report (app.feedback.FeedbackCoroutine calls
 * it before the chooser opens): it posts the device and settings report on its own scope, so the e-mail does not wait.
 * Values no setting of the tree holds (initial screen, mode, keep screen on, schedule type, ad tag) go empty.
 */
class k(
    val context: Context,
    val configuration: TeamFavoritesRepository,
    val appInfo: Event,
    val adConfigHolder: AdConfigHolder,
    val logIdProvider: LogIdProvider,
    val connectivityManager: ConnectivityManager,
    val timeZoneController: TimeZoneController,
    val accountApi: AccountApi,
    val appConfig: AppConfig,
    val teamRepository: TeamRepository,
    val favoriteTeamsProvider: FavoriteTeamsProvider,
    val dispatcher: CoroutineDispatcher,
) {
    fun play() {
        // A new scope is created on every call and never kept, so each play() starts an
        // independent upload that nothing here cancels or awaits; an exception inside it is not
        // caught in this method.
        CoroutineScope(dispatcher).launch {
            // appInfo is declared as Event but must be a DeviceAppInfo at runtime, otherwise this
            // cast throws inside the coroutine before anything is posted.
            val info = appInfo as DeviceAppInfo
            val metrics = context.resources.displayMetrics
            // If the activity service is unavailable, MemoryInfo keeps its zero fields, and the
            // device-memory line reads as 0 B used of 0 B.
            val memory = ActivityManager.MemoryInfo().also { (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.getMemoryInfo(it) }
            val runtime = Runtime.getRuntime()
            // caps is null when there is no active network; the report then gives "none" for
            // network access and an empty string for speeds.
            val caps = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // The order sets priority, because firstOrNull takes the first transport present: a
            // VPN running over Wi-Fi reports "vpn". A network with none of these four transports
            // reports an empty string.
            val transports = listOf(NetworkCapabilities.TRANSPORT_VPN to "vpn", NetworkCapabilities.TRANSPORT_WIFI to "wifi",
                NetworkCapabilities.TRANSPORT_CELLULAR to "cellular", NetworkCapabilities.TRANSPORT_ETHERNET to "ethernet")
            // appMemory divides bytes by 1048576 to get whole megabytes; for example, 201326592
            // used of a 536870912 maximum gives "192MB of 512MB Used". emulator is true when the
            // build fingerprint starts with "unknown" or contains "generic" or "vbox".
            // lockPortrait is true when auto-rotate reads 0, and 0 is also the fallback when the
            // setting is absent. teamFavoriteIds joins the selected ids with commas, for example
            // "3,17".
            accountApi.postDevice(DeviceInfoRequest(
                debugId = logIdProvider.getOrCreateSessionId(), app = info.app.shortName, adsRemoved = appConfig.isPro,
                versionCode = info.versionCode.toString(), version = info.versionName, store = info.store.name,
                manufacturer = Build.MANUFACTURER, brand = Build.BRAND, model = Build.MODEL,
                osVersion = "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})",
                emulator = Build.FINGERPRINT?.let { it.startsWith("unknown") || it.contains("generic") || it.contains("vbox") } ?: false,
                deviceMemory = "${Formatter.formatFileSize(context, memory.totalMem - memory.availMem)} of ${Formatter.formatFileSize(context, memory.totalMem)} Used",
                appMemory = "${(runtime.totalMemory() - runtime.freeMemory()) / 1048576L}MB of ${runtime.maxMemory() / 1048576L}MB Used",
                freeDisk = Formatter.formatFileSize(context, Environment.getDataDirectory().usableSpace),
                networkAccess = caps?.let { c -> transports.firstOrNull { c.hasTransport(it.first) }?.second ?: "" } ?: "none",
                networkSpeeds = caps?.let { "${it.linkDownstreamBandwidthKbps} Kbps down / ${it.linkUpstreamBandwidthKbps} Kbps up" } ?: "",
                orientation = when (context.resources.configuration.orientation) {
                    // Any orientation other than portrait or landscape, such as undefined, is
                    // reported as an empty string.
                    Configuration.ORIENTATION_PORTRAIT -> "portrait"; Configuration.ORIENTATION_LANDSCAPE -> "landscape"; else -> "" },
                locale = Locale.getDefault().toLanguageTag(), timeZone = TimeZone.getDefault().id,
                timeZoneSetting = timeZoneController.zoneIdFlow.value ?: "",
                screenDensity = metrics.density.toString(), screenDPI = metrics.densityDpi.toString(),
                screenResolution = "${metrics.widthPixels} x ${metrics.heightPixels}",
                appInstallDate = Date(context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime).toString(),
                showHiddenFeatures = appConfig.isLiveShareEnabled(), initialScreen = "", mode = "",
                showLongTeamNames = !appConfig.isUsingShortNames(), tvDisplay = appConfig.getPlayerMode().name,
                radioDisplay = appConfig.getDefaultPlayerMode().name, showWeather = appConfig.showWeather(),
                hideTodayScores = appConfig.hideScores(), showLogos = appConfig.showLogos(), showHeadshots = appConfig.showHeadshots(),
                keepScreenOn = false, lockPortrait = Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 0,
                showOdds = appConfig.showOdds(), teamScheduleType = "", teamFavoriteIds = appConfig.selectedTeamIds().joinToString(","),
                adReportTag = null,
            ))
        }
    }
}
