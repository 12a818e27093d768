package app.settings3

/**
 * A choice in the theme selector: a colour (ThemeColorOption) or a team (ThemeOptionTeam).
 */
interface ThemeOption
