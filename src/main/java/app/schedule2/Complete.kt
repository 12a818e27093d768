package app.schedule2

/**
 * Status shown once a game is over.
 */
data class Complete(val status: e3.g_2) : GameStatus2
