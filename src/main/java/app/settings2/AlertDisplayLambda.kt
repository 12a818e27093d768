/*
 * Shows a server alert after a short wait. If a dialog is due, it reads the dialog config;
 * otherwise, if a sheet is due, it reads the sheet config. It then waits and navigates to the
 * matching route. The dialog check is made first, so one call never opens both routes, and when
 * neither check passes nothing happens.
 */
package app.settings2

import com.selterex.app.navigation.Route
import com.selterex.domain.model.schedule.AlertInfoDialog
import com.selterex.domain.model.schedule.AlertInfoSheet
import com.selterex.domain.model.schedule.delay
import kotlin.coroutines.Continuation
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal class AlertDisplayLambda(
    private val alertSource: AlertInfoChecker,
    private val navigateCallback: (Any?) -> Any?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (alertSource.shouldShowAlertDialog()) {
            val config: AlertInfoDialog? = withContext(alertSource.configurationRepository.dispatcher) {
                alertSource.configurationRepository.getAlertInfoDialog()
            }
            // Half a second is used when the config, or its delay, is null.
            val delayDuration = config?.delay ?: 0.5.toDuration(DurationUnit.SECONDS)
            delay(delayDuration)
            navigateCallback.invoke(Route.Dialog.ServerAlert)
        } else if (alertSource.shouldShowAlertSheet()) {
            val config: AlertInfoSheet? = withContext(alertSource.configurationRepository.dispatcher) {
                alertSource.configurationRepository.getAlertInfoSheet()
            }
            val delayDuration = config?.delay ?: 0.5.toDuration(DurationUnit.SECONDS)
            delay(delayDuration)
            navigateCallback.invoke(Route.Sheet.ServerAlert)
        }
    }
}
