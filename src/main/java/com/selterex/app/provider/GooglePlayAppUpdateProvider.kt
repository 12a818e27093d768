/*
 * Drives Google Play in-app updates for one activity, acting only while the in-app update setting
 * is on and the app info reports appUpgradeAvailable as true, with null treated as false. The
 * constructor fetches a process-wide update manager. onCreate checks the availability reported by
 * the task from appUpdateManager.a(), starts the immediate flow in preference to the flexible one,
 * and adds this object to the manager's listener registry. onResume completes a downloaded
 * flexible update or relaunches an immediate one still in progress, and onDestroy removes the
 * object from that registry.
 */
package com.selterex.app.provider

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.t3_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import bridge.ComponentProvider
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.selterex.app.model.AppSettings
import com.selterex.domain.usecase.AnalyticsTracker
import com.selterex.domain.usecase.AppConfigProvider
import holder.ValueHolder
import kotlinx.coroutines.launch
import listeners.UpdateListener
import logging.logDebug
import logging.logError
import logging.logInfo
import logging.logWarn
import updates.isInAppUpdateEnabled

class GooglePlayAppUpdateProvider(
    private val appSettings: AppSettings,
    private val activity: ComponentActivity,
    private val appInfoProvider: AppConfigProvider,
    private val tracker: AnalyticsTracker
) : DefaultLifecycleObserver, UpdateListener {

    /**
     * Passed to startIntentSenderForResult, so the result of the update flow comes back to the
     * activity's onActivityResult under this request code.
     */
    private val requestCode = 178

    private val appUpdateManager: com.google.android.play.core.appupdate.e_2

    init {
        val component: t3_2
        // The update component is created once and shared
        synchronized(com.google.android.play.core.appupdate.b_2::class.java) {
            // Testing for null inside the class lock means two providers constructed at the same
            // time cannot both build a component; every later provider reuses the one stored in
            // b_2.a.
            if (com.google.android.play.core.appupdate.b_2.a == null) {
                val builder = ValueHolder(null as com.renlarix.sdk.m_2?)
                val applicationContext: Context? = activity.applicationContext
                // Uses the activity itself as the context when applicationContext is null.
                val module = androidx.emoji2.text.p_2(applicationContext ?: activity, 0)
                builder.value = module
                com.google.android.play.core.appupdate.b_2.a = t3_2(module)
            }
            component = com.google.android.play.core.appupdate.b_2.a
        }
        // Both casts are unchecked, so a component whose provider yields another type fails here
        // with a ClassCastException while the activity is being set up.
        appUpdateManager = (component.g as ComponentProvider).get() as com.google.android.play.core.appupdate.e_2
        activity.e.a(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // When the setting is off or appUpgradeAvailable is false or null, onCreate neither checks
        // for an update nor registers, though onDestroy still runs its removal.
        if (appSettings.isInAppUpdateEnabled()) {
            val appUpgradeAvailable = appInfoProvider.getAppInfo().appUpgradeAvailable
            if (appUpgradeAvailable == true) {
                activity.lifecycleScope.launch {
                    this@GooglePlayAppUpdateProvider.logDebug("checkAppUpdate")
                    appUpdateManager.a().addOnSuccessListener { appUpdateInfo ->
                        when (appUpdateInfo.a) {
                            // UNKNOWN and UPDATE_NOT_AVAILABLE only log, and any other
                            // availability value, such as an update already in progress, is left
                            // for onResume.
                            UpdateAvailability.UNKNOWN -> this@GooglePlayAppUpdateProvider.logWarn(message = "checkAppUpdate, UpdateAvailability.UNKNOWN")
                            UpdateAvailability.UPDATE_NOT_AVAILABLE -> this@GooglePlayAppUpdateProvider.logDebug("checkAppUpdate, UpdateAvailability.UPDATE_NOT_AVAILABLE")
                            UpdateAvailability.UPDATE_AVAILABLE -> {
                                // IMMEDIATE is tested first, so info that allows both types starts
                                // only the immediate flow; when neither type is allowed nothing
                                // happens.
                                when {
                                    appUpdateInfo.a(AppUpdateType.IMMEDIATE) -> startAppUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                                    appUpdateInfo.a(AppUpdateType.FLEXIBLE) -> startAppUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                                }
                            }
                        }
                    }
                    // Register for install state updates
                    synchronized(appUpdateManager) {
                        // The manager is locked before its registry, in the same order onDestroy
                        // uses, so the registering and unregistering paths cannot deadlock against
                        // each other.
                        val registry = appUpdateManager.b
                        synchronized(registry) {
                            registry.a.c("registerListener")
                            registry.d.add(this@GooglePlayAppUpdateProvider)
                            registry.a()
                        }
                    }
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (appSettings.isInAppUpdateEnabled()) {
            val appUpgradeAvailable = appInfoProvider.getAppInfo().appUpgradeAvailable
            if (appUpgradeAvailable == true) {
                logDebug("checkAppUpdateOnResume")
                appUpdateManager.a().addOnSuccessListener { appUpdateInfo ->
                    when {
                        // A flexible download is installed only once it is fully downloaded;
                        // other install states go on to the immediate check.
                        appUpdateInfo.a(AppUpdateType.FLEXIBLE) && appUpdateInfo.b == InstallStatus.DOWNLOADED -> {
                            logDebug("checkAppUpdateOnResume, app downloaded")
                            completeFlexibleUpdate()
                        }
                        appUpdateInfo.a(AppUpdateType.IMMEDIATE) -> {
                            // Of the immediate cases only an update the app itself already started
                            // is relaunched, bringing its screen back when the activity resumes.
                            if (appUpdateInfo.a == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                logDebug("checkAppUpdateOnResume, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
                                startAppUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the analytics event before any check, so it is recorded even when the flow is skipped
     * or fails to start. updateType should be an AppUpdateType constant, since any value other
     * than IMMEDIATE is logged as FLEXIBLE. Any Throwable, including a failed intent launch, is
     * logged and not rethrown, so it never escapes the success listener that called this.
     */
    private fun startAppUpdate(appUpdateInfo: com.google.android.play.core.appupdate.a_2, updateType: Int) {
        tracker.logEvent("app_update_shown", null)
        logInfo("starting app update, type=${if (updateType == AppUpdateType.IMMEDIATE) "IMMEDIATE" else "FLEXIBLE"}")
        try {
            val updateOptions = com.google.android.play.core.appupdate.m_2.a(updateType)
            val starter = ValueHolder(activity)
            // The update flow may only be started once per info object
            if (appUpdateInfo.b(updateOptions) != null && !appUpdateInfo.j) {
                appUpdateInfo.j = true
                val intentSender: IntentSender = appUpdateInfo.b(updateOptions).intentSender
                (starter.value as Activity).startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null)
            }
        } catch (e: Throwable) {
            logError(e)
        }
    }

    /**
     * Reached from onResume only after a flexible download finishes. Without a connection it
     * builds a failed task holding InstallException(-9) and writes the error under the PlayCore
     * tag only when that tag is loggable at level 6, which is Log.ERROR; with one, it hands the
     * package name and a fresh TaskCompletionSource to connection.runTask.
     */
    private fun completeFlexibleUpdate() {
        logInfo("FLEXIBLE app update complete")
        val packageName = appUpdateManager.c.packageName
        val serviceClient = appUpdateManager.a
        val connection = serviceClient.a
        if (connection == null) {
            val args = arrayOf<Any>(-9)
            val logger = com.google.android.play.core.appupdate.k_2.e
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", androidx.navigation.o_2.d(logger.a, "onError(%d)", args))
            }
            Tasks.forException<Void>(InstallException(-9))
        } else {
            val args = arrayOf<Any>(packageName)
            com.google.android.play.core.appupdate.k_2.e.c("completeUpdate(%s)", args)
            val source = TaskCompletionSource<Void>()
            connection.runTask(com.google.android.play.core.appupdate.g_2(serviceClient, source, source, packageName), source)
            source.task
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity.e.c(this)
        // Unregister from install state updates
        synchronized(appUpdateManager) {
            val registry = appUpdateManager.b
            synchronized(registry) {
                registry.a.c("unregisterListener")
                registry.d.remove(this)
                registry.a()
            }
        }
    }
}
