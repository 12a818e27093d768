/*
 * Defines the state snapshot of the alerts sheet, the game-start lead times it offers, and the
 * message asking for the notification permission. The sheet never mutates a NotificationState;
 * each change copies it with one field replaced.
 */
package app.compose.ui

import kotlinx.collections.immutable.ImmutableList

/**
 * What NotificationsViewModel publishes for the alerts sheet of one game or team (its buildState
 * fills every field). NotificationState.kt holds another version of this class, with the fields
 * that SaveAlarmSync and NotificationPermissionPrompt read; that version stays out of the build.
 */
data class NotificationState(
    val title: String,
    val gameStartOptions: ImmutableList<TaskState>,
    val selectedTask: TaskState,
    val isNonWCBB: Boolean,
    val isHockey: Boolean,
    val isFootball: Boolean,
    val shouldShowCloseGame: Boolean,
    val shouldBeMuted: Boolean,
    val periodStart: Boolean,
    val scoreChange: Boolean,
    val penaltyChange: Boolean,
    val gameEnd: Boolean,
    val periodEnd: Boolean,
    val overtime: Boolean,
    val closeGame: Boolean,
    val redZone: Boolean,
    val hasLastAlerts: Boolean,
    val didRecentlyError: Boolean,
    val isCollege: Boolean,
)

/**
 * The game-start alert choices of the sheet, in the order they are listed: at the start, or the
 * given minutes before it.
 */
enum class TaskState(val minutes: Int) {
    /**
     * minutes is the lead before the game start: Hour means an alert 60 minutes ahead, and Start
     * means one at the start itself.
     */
    Start(0),
    Minutes10(10),
    Minutes30(30),
    Hour(60),
}

/**
 * The game-start alert needs the notification permission: the user is told so through the
 * snackbar messages.
 */
internal suspend fun NotificationPermissionPrompt(viewModel: NotificationsViewModel) {
    // Suspends until the messaging's showMessage returns.
    viewModel.messaging.showMessage("You will need to allow the notifications permissions to receive alerts")
}
