package app.gamestats

/**
 * State of the game stats and player stats tabs: content or a message.
 */
interface ScreenState
