package app.settings2

import app.util.AppLogger
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * What AppUpdateManager does with Play's answer to an update check ([variant] 0 on create, 1 on
 * resume), as the other generation's GooglePlayAppUpdateProvider does it: on create an available
 * update is started, immediate when Play allows it, else flexible; on resume a downloaded flexible
 * update is installed and an interrupted immediate one is started again.
 */
class TableItem(private val manager: AppUpdateManager, private val variant: Int) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(info: AppUpdateInfo) {
        val tag = AppLogger.logger(manager)
        if (variant == 0) {
            when (info.updateAvailability()) {
                UpdateAvailability.UNKNOWN -> AppLogger.warn(tag, "checkAppUpdate, UpdateAvailability.UNKNOWN")
                UpdateAvailability.UPDATE_NOT_AVAILABLE -> AppLogger.debug(tag, "checkAppUpdate, UpdateAvailability.UPDATE_NOT_AVAILABLE")
                UpdateAvailability.UPDATE_AVAILABLE -> when {
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> manager.startUpdate(info, AppUpdateType.IMMEDIATE)
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> manager.startUpdate(info, AppUpdateType.FLEXIBLE)
                }
            }
        } else {
            when {
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    AppLogger.debug(tag, "checkAppUpdateOnResume, app downloaded")
                    manager.completeFlexibleUpdate()
                }
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) ->
                    if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        AppLogger.debug(tag, "checkAppUpdateOnResume, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
                        manager.startUpdate(info, AppUpdateType.IMMEDIATE)
                    }
            }
        }
    }
}
