/*
 * Captures, once at construction, the SDK level, a device flag and logParams, which holds the app
 * id, the short store value and the version code.
 */
package app.settings2

import analytics.events.AppInfo
import analytics.events.LogIdProvider
import android.content.Context
import android.os.Build
import com.selterex.domain.model.league.getRequestValueShort

class AnalyticsContext(
    val context: Context,
    appInfo: AppInfo,
    val logIdProvider: LogIdProvider
) {

    val isLowRamDevice = androidx.glance.appwidget.protobuf.y0_2.G(context)
    val sdkVersion = Build.VERSION.SDK_INT
    /**
     * appInfo must be an AppInfoImpl; any other implementation throws ClassCastException here.
     */
    val logParams = mapOf<String, String>(
        "a" to (appInfo as AppInfoImpl).app.id.toString(),
        "st" to appInfo.store.getRequestValueShort(),
        "v" to appInfo.versionCode.toString(),
    )
}
