package app.settings2

import androidx.glance.appwidget.protobuf.M
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AlertInfoChecker(
    private val configuration: AppConfiguration,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun shouldShowAlertDialog(): Boolean {
        // The configuration lookup runs on its own dispatcher; a missing dialog means it is never
        // shown.
        val dialog = withContext(configuration.dispatcher) { configuration.alertInfoDialog() } ?: return false
        return configuration.M(dialog.id, dialog.showAfterInstallDays, false)
    }

    suspend fun shouldShowAlertSheet(): Boolean {
        val sheet = withContext(configuration.dispatcher) { configuration.alertInfoSheet() } ?: return false
        // Only a respectRemoveAds value of exactly 1 counts as true; any other number is false.
        return configuration.M(
            sheet.id,
            sheet.showAfterInstallDays,
            sheet.respectRemoveAds == 1
        )
    }
}
