/*
 * Forwards each search string to the view model's onSearch, as a plain (String) -> Unit.
 */
package com.selterex.app.compose.screen.schedule.filter

private class SearchQueryReference(
    private val receiver: ScheduleFilterViewModel,
): Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.onSearch(p1)
    }
}
