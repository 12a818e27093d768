package ui.buttonbar

/** The lineup's button bar, in its order: the away team, the home team. */
enum class ButtonBarSide { Away, Home }
