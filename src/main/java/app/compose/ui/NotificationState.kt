/*
 * Holds an immutable snapshot of the notification settings screen. The show flags choose which
 * toggles appear, and the has flags carry each notification's value. gameStartOption is shown
 * among gameStartOptions.
 */
package app.compose.ui

import kotlinx.collections.immutable.ImmutableList

data class NotificationState(
    val title: String,
    val gameStartOptions: ImmutableList<NotificationOptionState>,
    val gameStartOption: NotificationOptionState,
    val showPeriodStartToggle: Boolean,
    val showPenaltyToggle: Boolean,
    val showRedZoneToggle: Boolean,
    val showGameStartToggle: Boolean = true,
    val showCloseGameToggle: Boolean,
    val hasGameStartNotification: Boolean,
    val hasPeriodStartNotification: Boolean,
    val hasScoreNotification: Boolean,
    val hasPenaltyNotification: Boolean,
    val hasGameEndNotification: Boolean,
    val hasPeriodEndNotification: Boolean,
    val hasOvertimeNotification: Boolean,
    val hasCloseGameNotification: Boolean,
    val hasRedZoneNotification: Boolean,
    val showPreviousLink: Boolean,
    val checkPermission: Boolean,
    val appHasSearch: Boolean
)
