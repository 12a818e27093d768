/*
 * Writes one install log line built from the app info, the device's first locale and the ad-free
 * setting.
 */
package app.analytics

import android.content.Context
import app.settings2.AppConfig
import app.settings2.DeviceAppInfo
import app.util.AppLogger

/**
 * Records the install (the scores home calls it on the first launch, after the install is stored):
 * one remote log line with the log id, the app, its version and store, the device's locale and
 * whether ads are removed, which the crash and attribution reporters also receive.
 */
fun reportInstall(context: Context, logId: String, appInfo: DeviceAppInfo, appConfig: AppConfig) {
    // The first entry of the configuration's locale list is the user's top preferred locale.
    val locale = context.resources.configuration.locales[0]
    AppLogger.log(
        "install",
        "install logId=$logId app=${appInfo.app.id} version=${appInfo.versionName} (${appInfo.versionCode}) " +
            "store=${appInfo.store} locale=$locale adsRemoved=${appConfig.isAdFree()}",
        true,
    )
}
