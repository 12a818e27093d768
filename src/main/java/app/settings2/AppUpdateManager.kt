/*
 * Ties Google Play in-app update checks to the host activity's lifecycle. On create and on resume
 * it launches an UpdateCheckAction in the owner's lifecycle scope. Those checks proceed only when
 * the device store is Google and the configuration's updatesGoogle flag is true. The Play manager
 * is built lazily and shared by the checks, startUpdate and completeFlexibleUpdate.
 */
package app.settings2

import analytics.events.AppUpdateStarted
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.activity.ComponentActivity as HostActivity
import app.ads.AnalyticsDispatcher
import app.util.AppLogger
import app.util.ErrorLogger
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.selterex.domain.model.league.isGoogle
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.play.core.appupdate.AppUpdateManager as PlayAppUpdateManager

class AppUpdateManager(
    private val activity: HostActivity,
    private val appInfo: DeviceAppInfo,
    private val configuration: TeamFavoritesRepository,
    private val tracker: AnalyticsDispatcher,
) : DefaultLifecycleObserver, InstallStateUpdatedListener {

    /**
     * Built on first use, so a device that never passes the store check never creates a Play
     * manager; onDestroy relies on isInitialized here.
     */
    private val updateManagerLazy = lazy { AppUpdateManagerFactory.create(activity) }

    fun getUpdateManager(): PlayAppUpdateManager = updateManagerLazy.value

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            // Variant 0 also registers this object as the install-state listener; the resume check
            // at onResume does not.
            UpdateCheckAction(0, this@AppUpdateManager).execute()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            UpdateCheckAction(1, this@AppUpdateManager).execute()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Without this check, destroying the activity would create a Play manager only to
        // unregister from it.
        if (updateManagerLazy.isInitialized()) {
            getUpdateManager().unregisterListener(this)
        }
    }

    // Install state changes are not acted upon here.
    override fun onStateUpdate(state: InstallState) {
    }

    fun startUpdate(
        info: AppUpdateInfo,
        type: Int,
    ) {
        tracker.trackAction(AppUpdateStarted)
        // Any type other than IMMEDIATE is logged as FLEXIBLE.
        AppLogger.log(AppLogger.logger(this), "starting app update, type=${if (type == AppUpdateType.IMMEDIATE) "IMMEDIATE" else "FLEXIBLE"}", true)
        // Failures to start the flow are reported and logged, not thrown to the caller.
        try {
            getUpdateManager().startUpdateFlowForResult(
                info,
                activity,
                AppUpdateOptions.defaultOptions(type),
                178,
            )
        } catch (t: Throwable) {
            ErrorLogger.report(t)
            AppLogger.logError("AppUpdateProvider.startUpdate", t, AppLogger.logger(this), true)
        }
    }

    fun completeFlexibleUpdate() {
        AppLogger.log(AppLogger.logger(this), "FLEXIBLE app update complete", true)
        getUpdateManager().completeUpdate()
    }

    companion object {
        /**
         * The && short-circuits, so the configuration is read on its dispatcher only when the
         * store is Google.
         */
        suspend fun isGooglePlayStore(manager: AppUpdateManager): Boolean =
            manager.appInfo.store.isGoogle &&
                withContext(manager.configuration.dispatcher) { manager.configuration.updatesGoogle }
    }
}
