/*
 * Forwards LogProvider calls to the static Bugsnag client: log leaves a breadcrumb that later
 * reports carry, and logException sends a handled error report right away.
 */
package com.selterex.app.attribution.wrapper

import app.settings2.DeviceAppInfo
import com.bugsnag.android.Bugsnag
import configuration.LogProvider

/** Bugsnag (SelteRex starts it): remote log lines become breadcrumbs, remote errors reports. */
class BugsnagWrapper(
    val appInfo: DeviceAppInfo,
    val userIdProvider: UserIdProvider,
) : LogProvider {
    /** The metadata tab every report carries the app's description under. */
    val metadataSection = "app_info"

    override fun log(message: String) = Bugsnag.leaveBreadcrumb(message)

    override fun logException(throwable: Throwable) = Bugsnag.notify(throwable)
}
