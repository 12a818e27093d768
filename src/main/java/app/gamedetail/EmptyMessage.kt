package app.gamedetail

/** The matchup tab's state while it has nothing to show: the [message] string resource (blank for none). */
data class EmptyMessage(val message: Int)
