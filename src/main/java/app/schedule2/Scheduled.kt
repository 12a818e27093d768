package app.schedule2

/**
 * Status shown before a game starts, with optional odds.
 */
data class Scheduled(
    val status: e3.g_2,
    val odds: String?,
    val longPreseasonName: Boolean
) : GameStatus2
