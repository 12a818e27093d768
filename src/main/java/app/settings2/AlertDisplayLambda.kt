package app.settings2

import com.selterex.app.navigation.Route
import com.selterex.domain.model.schedule.AlertInfoDialog
import com.selterex.domain.model.schedule.AlertInfoSheet
import com.selterex.domain.model.schedule.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.SwitchLambda

/**
 * Shows at most one server alert: the dialog is checked first, and the sheet is checked only when
 * no dialog is due.
 */
@Suppress("UNCHECKED_CAST")
internal class AlertDisplayLambda(
    private val alertSource: AlertInfoChecker,
    private val navigateCallback: SwitchLambda,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        return AlertDisplayLambda(alertSource, navigateCallback, completion)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as AlertDisplayLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (alertSource.shouldShowAlertDialog()) {
            // The config is loaded only to read its delay. A null config still navigates, after
            // the 0.5 second fallback.
            val config: AlertInfoDialog? = withContext(alertSource.configurationRepository.dispatcher) {
                alertSource.configurationRepository.loadAlertDialog()
            }
            val delayDuration = config?.delay ?: 0.5.toDuration(DurationUnit.SECONDS)
            // The wait runs before navigation, so cancelling during the delay means nothing is
            // shown.
            delay(delayDuration)
            navigateCallback.invoke(Route.Dialog.ServerAlert)
        } else if (alertSource.shouldShowAlertSheet()) {
            val config: AlertInfoSheet? = withContext(alertSource.configurationRepository.dispatcher) {
                alertSource.configurationRepository.loadAlertSheet()
            }
            val delayDuration = config?.delay ?: 0.5.toDuration(DurationUnit.SECONDS)
            delay(delayDuration)
            navigateCallback.invoke(Route.Sheet.ServerAlert)
        }
        return Unit
    }
}
