/*
 * Resets the schedule filters by saving the empty filter set through the view model's filter
 * repository.
 */
package app.schedule2

import com.selterex.domain.model.schedule.filter.ScheduleFilters

class ClearFiltersLambda(private val viewModel: ScheduleViewModel) {

    suspend operator fun invoke() {
        viewModel.scheduleFilterRepository.saveFilters(ScheduleFilters.Empty)
    }

}
