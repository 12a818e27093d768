package ui.buttonbar

/** The game stats' button bar, in its order: the away team's players, the game, the home team's players. */
enum class ButtonBarItem { Away, Game, Home }
