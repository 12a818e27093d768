/*
 * Maps an index to a schedule update on the view model. Indexes 0 to 3 only reload games. Any
 * other index also records a schedule view and updates the settings store.
 */
package app.schedule2

import analytics.events.ScheduleEvents
import app.settings2.TipStateCleanup
import kotlinx.coroutines.withContext

class ScheduleUpdateLambda(
    private val index: Int,
    private val viewModel: ScheduleViewModel
) {

    suspend operator fun invoke() {
        when (index) {
            0 -> viewModel.refreshGames(false)

            1 -> {
                // Drop the current selection before reloading
                viewModel.currentDate = null
                viewModel.currentWeek = null
                viewModel.refreshGames(false)
            }

            2 -> viewModel.refreshGames(false)

            // Only index 3 always passes true; the other branches pass false or the view model's
            // forceRefresh value.
            3 -> viewModel.refreshGames(true)

            else -> {
                viewModel.refreshGames(viewModel.forceRefresh)
                viewModel.tracker.track(ScheduleEvents.SCHEDULE_VIEWED)
                // Update the stored state on the store's own dispatcher
                val settingsStore = viewModel.settingsStore
                withContext(settingsStore.dispatcher) {
                    // Runs only after the refresh and the tracking call, in that order.
                    settingsStore.update(TipStateCleanup)
                }
            }
        }
    }

}
