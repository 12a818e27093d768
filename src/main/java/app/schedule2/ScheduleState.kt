/*
 * Joins the top bar state, the screen content and a loading flag; topBarState uses another
 * package's class of the same name.
 */
package app.schedule2

data class ScheduleState(
    val topBarState: app.schedule.items.ScheduleState,
    val screenState: ScreenState,
    val showLoadingState: Boolean
)
