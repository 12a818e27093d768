/*
 * Handles the store's update info in one of two modes chosen by variant. Variant 0 starts an
 * available update; any other value handles the resume path. Results other than those handled
 * below are logged or ignored, and nothing is retried.
 */
package app.settings2

import app.util.AppLogger
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * What AppUpdateManager does with the store's update info (UpdateCheckAction variant 0: on
 * create, 1: on resume). On create an available update starts, immediate where the store allows
 * it, else flexible; on resume a downloaded flexible update is installed and an interrupted
 * immediate one is taken up again.
 */
class TableItem(private val manager: AppUpdateManager, private val variant: Int) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        val logger = AppLogger.logger(manager)
        // Only 0 selects the create path; every other variant takes the resume branch.
        if (variant == 0) {
            when (info.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE -> when {
                    // Immediate is tried first. When the store allows neither type, nothing starts
                    // and nothing is logged.
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> manager.startUpdate(info, AppUpdateType.IMMEDIATE)
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> manager.startUpdate(info, AppUpdateType.FLEXIBLE)
                }
                // UNKNOWN gets its own log line, so it can be told apart from the plain "no
                // update" case.
                UpdateAvailability.UNKNOWN -> AppLogger.log(logger, "checkAppUpdate, UpdateAvailability.UNKNOWN", false)
                else -> AppLogger.log(logger, "checkAppUpdate, no update", false)
            }
        } else when {
            // Checked before the immediate case, so a downloaded flexible update installs even
            // when immediate updates are also allowed.
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && info.installStatus() == InstallStatus.DOWNLOADED ->
                manager.completeFlexibleUpdate()
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) ->
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    manager.startUpdate(info, AppUpdateType.IMMEDIATE)
                }
        }
    }
}
