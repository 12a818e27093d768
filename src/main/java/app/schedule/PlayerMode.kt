/*
 * Four-value enum; ScreenAndList covers both places that List and Screen each cover alone.
 */
package app.schedule

/**
 * Where a game's TV channel is shown (the TV channel setting): on the game list, on the game
 * screen, on both, or nowhere.
 */
enum class PlayerMode {
    List,
    Screen,
    ScreenAndList,
    None,
}
