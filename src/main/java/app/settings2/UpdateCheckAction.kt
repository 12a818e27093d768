/*
 * Runs the Play update check for an AppUpdateManager, gated by isGooglePlayStore. Variant 0
 * fetches update info with a TableItem in mode 0 and registers the manager for install-state
 * updates. Any other variant only fetches, with TableItem mode 1.
 */
package app.settings2

import app.tasks.TaskAction
import app.util.AppLogger

class UpdateCheckAction(
    private val variant: Int, // 0=OnCreate, 1=OnResume
    private val manager: AppUpdateManager
) {
    suspend fun execute() {
        when (variant) {
            0 -> checkOnCreate()
            else -> checkOnResume()
        }
    }

    private suspend fun checkOnCreate() {
        if (AppUpdateManager.isGooglePlayStore(manager)) {
            AppLogger.log(AppLogger.logger(manager), "checkAppUpdate", false)
            manager.getUpdateManager().appUpdateInfo.addOnSuccessListener(TaskAction(TableItem(manager, 0), 5))
            // Registration happens only on the create path, so repeated resumes do not register
            // the listener again.
            manager.getUpdateManager().registerListener(manager)
        }
    }

    private suspend fun checkOnResume() {
        if (AppUpdateManager.isGooglePlayStore(manager)) {
            AppLogger.log(AppLogger.logger(manager), "checkAppUpdateOnResume", false)
            manager.getUpdateManager().appUpdateInfo.addOnSuccessListener(TaskAction(TableItem(manager, 1), 6))
        }
    }
}
