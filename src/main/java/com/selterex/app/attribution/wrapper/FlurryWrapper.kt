/*
 * Activity lifecycle callbacks that write a debug log line naming each activity's class as it
 * starts; every other callback is empty. It receives nothing until it is registered with
 * Application.registerActivityLifecycleCallbacks.
 */
package com.selterex.app.attribution.wrapper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.settings2.DeviceAppInfo
import app.util.AppLogger

/**
 * Flurry (SelteRex builds the agent): registered as the activity callbacks, it notes the screens the
 * agent's session sees.
 */
class FlurryWrapper(
    val appInfo: DeviceAppInfo,
    val userIdProvider: UserIdProvider,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // simpleName is empty for anonymous activity classes, which leaves such a line with no
        // name after "session activity".
        AppLogger.debug(AppLogger.tagOf(this), "session activity ${activity.javaClass.simpleName}")
    }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
