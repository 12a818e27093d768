/*
 * Declares the thirteen colour choices; values() and ordinal follow this declaration order.
 */
package app.settings3

/**
 * The colour themes offered by the theme selector, one for each ThemeColor (toThemeColor).
 */
enum class ThemeColorOption : ThemeOption {
    SuperfanSportsDark,
    SuperfanSportsLight,
    LightBlue,
    Blue,
    Orange,
    Red,
    Green,
    Brown,
    Pink,
    Purple,
    Teal,
    Gold,
    Black,
}
