/*
 * Decides whether the alert dialog and the alert sheet are due. Each check fetches its alert on
 * the repository's dispatcher and hands its id and install-day delay to shouldShowAlert, and
 * returns false when no alert is stored.
 */
package app.settings2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AlertInfoChecker(
    private val configuration: TeamFavoritesRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /** The configuration store the alerts are read from (AlertDisplayLambda reads their delay there). */
    val configurationRepository: TeamFavoritesRepository get() = configuration

    suspend fun shouldShowAlertDialog(): Boolean {
        val dialog = withContext(configuration.dispatcher) { configuration.getAlertInfoDialog() } ?: return false
        return configuration.shouldShowAlert(dialog.id, dialog.showAfterInstallDays, false)
    }

    suspend fun shouldShowAlertSheet(): Boolean {
        val sheet = withContext(configuration.dispatcher) { configuration.getAlertInfoSheet() } ?: return false
        // Only the sheet can apply the remove-ads rule, passing true just when respectRemoveAds is
        // 1, while the dialog always passes false.
        return configuration.shouldShowAlert(
            sheet.id,
            sheet.showAfterInstallDays,
            sheet.respectRemoveAds == 1
        )
    }
}
