package app.schedule.items

/**
 * The game screen's top bar (the first commit imports it as components.TopBarState): the shell's
 * top bar state of a game, [GameState] (alarm switch, the link the share action sends, whether
 * the screen is drawn for sharing, the share action; collapsed and ticket left at their defaults).
 */
typealias TopBarState = GameState
