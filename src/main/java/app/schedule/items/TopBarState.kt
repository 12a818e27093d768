package app.schedule.items

/**
 * The game screen's top bar: the game's alarm switch (null for a game that is over), the link the
 * share action sends (null when sharing is off), whether the screen is being drawn for sharing,
 * and the share action.
 */
data class TopBarState(
    val alarmState: AlarmState?,
    val shareText: String?,
    val refreshing: Boolean,
    val onShareTap: () -> Unit,
)
