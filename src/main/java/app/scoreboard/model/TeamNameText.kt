package app.scoreboard.model

/** The name as one text (the call form the widget worker uses for [TeamName.displayName]). */
fun TeamName.text(fromGameHeader: Boolean): String = displayName(fromGameHeader)
