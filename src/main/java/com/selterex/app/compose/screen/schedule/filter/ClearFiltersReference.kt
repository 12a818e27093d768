/*
 * Adapts the view model's clearFilters call into a no-argument function value, so it can be passed
 * where a plain () -> Unit callback is expected.
 */
package com.selterex.app.compose.screen.schedule.filter

private class ClearFiltersReference(
    private val receiver: ScheduleFilterViewModel,
): Function0<Unit> {
    override fun invoke() {
        receiver.clearFilters()
    }
}
