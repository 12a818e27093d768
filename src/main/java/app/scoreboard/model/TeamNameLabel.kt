package app.scoreboard.model

/** The name on one line or, in the game header, on two (the callers' name for displayName). */
fun TeamName.label(fromGameHeader: Boolean): String = displayName(fromGameHeader)
