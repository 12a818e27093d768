/*
 * Supplies the initial screen values for a settings view model. Each instance runs one of fifteen
 * bodies chosen by delegateIndex, reading a flow's first value, a stored setting or a player mode
 * from AppConfig, and most bodies substitute a default when the value read is null. invoke builds
 * a fresh instance through create and runs invokeSuspend on it. Branch 6 nests instances of
 * branches 4 and 7 on the view model's dispatcher.
 */
package app.settings2

import app.schedule.PlayerMode
import app.schedule.ScheduleType
import app.schedule.StatLeadersFilter
import app.schedule.StatLeadersFilterType
import app.schedule.StatLeadersType
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal class ScreenStateLambda(
    private val viewModel: AppConfig,
    completion: Continuation<*>?,
    private val delegateIndex: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        // The copy keeps the same index, so it runs the same branch; any index outside 0 to 13
        // becomes 14.
        return when (delegateIndex) {
            0 -> ScreenStateLambda(viewModel, completion, 0)
            1 -> ScreenStateLambda(viewModel, completion, 1)
            2 -> ScreenStateLambda(viewModel, completion, 2)
            3 -> ScreenStateLambda(viewModel, completion, 3)
            4 -> ScreenStateLambda(viewModel, completion, 4)
            5 -> ScreenStateLambda(viewModel, completion, 5)
            6 -> ScreenStateLambda(viewModel, completion, 6)
            7 -> ScreenStateLambda(viewModel, completion, 7)
            8 -> ScreenStateLambda(viewModel, completion, 8)
            9 -> ScreenStateLambda(viewModel, completion, 9)
            10 -> ScreenStateLambda(viewModel, completion, 10)
            11 -> ScreenStateLambda(viewModel, completion, 11)
            12 -> ScreenStateLambda(viewModel, completion, 12)
            13 -> ScreenStateLambda(viewModel, completion, 13)
            else -> ScreenStateLambda(viewModel, completion, 14)
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Each call gets its own instance bound to the given completion, and the body starts with
        // a successful Unit result.
        return (create(scope, completion) as ScreenStateLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (delegateIndex) {
            0 -> {
                val currentConfig = viewModel.blackoutDates.first()
                // A null first value yields an empty set, so this branch never returns null.
                return currentConfig ?: emptySet<String>()
            }
            1 -> {
                return viewModel.settingsSync.storeFilterOnlyDisplayLoadingUI() ?: false
            }
            2 -> {
                return viewModel.blackoutDatesLoading.first() ?: false
            }
            3 -> {
                val showBlackout = viewModel.blackoutAlertVisible.first()
                // With nothing stored, visibility is the inverse of hideBlackoutAlertByDefault, so
                // a true default gives false.
                return showBlackout ?: !viewModel.hideBlackoutAlertByDefault
            }
            4 -> {
                val configurationRepository = viewModel.configurationRepository
                // loadGameWarning runs only when showGameWarning is set, and it runs on the
                // repository dispatcher; otherwise the answer is false with no dispatcher switch.
                return if (configurationRepository.showGameWarning) {
                    val result = withContext(configurationRepository.dispatcher) {
                        configurationRepository.loadGameWarning()
                    }
                    result
                } else false
            }
            5 -> {
                return viewModel.settingsSync.showScoresEnabled() ?: true
            }
            // Combines branches 4 and 7, and is true only if both return true. For example, a
            // loaded warning with gameWarningEnabled null, which defaults to true, gives true.
            6 -> {
                // both checks run on the view model's dispatcher, second only if the first passes
                val condition = withContext(
                    viewModel.dispatcher,
                    ScreenStateLambda(viewModel, null, 4) as suspend CoroutineScope.() -> Boolean
                )
                if (!condition) return false
                return withContext(
                    viewModel.dispatcher,
                    ScreenStateLambda(viewModel, null, 7) as suspend CoroutineScope.() -> Boolean
                )
            }
            7 -> {
                return viewModel.settingsSync.gameWarningEnabled() ?: true
            }
            8 -> {
                // Branches 8 to 11 share one pattern: GameListAndScreen counts as both list and
                // screen, so it makes both the list check and the screen check true.
                val mode = viewModel.primaryPlayerMode()
                return mode == PlayerMode.GameList || mode == PlayerMode.GameListAndScreen
            }
            9 -> {
                val mode = viewModel.primaryPlayerMode()
                return mode == PlayerMode.GameScreen || mode == PlayerMode.GameListAndScreen
            }
            10 -> {
                // Same checks as branches 8 and 9, applied to the secondary player mode.
                val mode = viewModel.secondaryPlayerMode()
                return mode == PlayerMode.GameList || mode == PlayerMode.GameListAndScreen
            }
            11 -> {
                val mode = viewModel.secondaryPlayerMode()
                return mode == PlayerMode.GameScreen || mode == PlayerMode.GameListAndScreen
            }
            12 -> {
                return viewModel.settingsSync.showRecordsEnabled() ?: true
            }
            13 -> {
                // With no stored filter, the default is player stat leaders with the All filter
                // type.
                return viewModel.statLeadersFilter.first() ?: StatLeadersFilter(StatLeadersType.Player, StatLeadersFilterType.All)
            }
            else -> {
                // With no stored type, calendarByDefault decides: true gives Calendar and false
                // gives List.
                val type = viewModel.scheduleType.first() ?: if (viewModel.calendarByDefault) ScheduleType.Calendar else ScheduleType.List
                return type
            }
        }
    }
}
