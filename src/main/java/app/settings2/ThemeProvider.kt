package app.settings2

import android.content.res.Configuration
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.theme.ThemePalette
import repository.TeamRepository
import theming.ThemeResolver
import app.schedule.items.ThemeState

/**
 * Manages the app's visual theme based on user selections and provides reactive [ThemeState].
 *
 * @param appConfig Source for the user's selected theme.
 * @param resources Provider for the dark mode setting and the system night mode.
 * @param teamRepository Source for identifying team-specific theme attributes.
 * @param applicationBackgroundScope Scope used for running theme updates in the background.
 */
class ThemeProvider(
    val appConfig: AppConfig,
    val resources: ResourceProvider,
    val teamRepository: TeamRepository,
    applicationBackgroundScope: CoroutineScope,
) {
    /** Backing flow for the current theme state. */
    val theme = MutableStateFlow(computeTheme())

    /** Read-only access to the latest theme configuration. */
    val themeState = theme.asStateFlow()

    /**
     * Any change to the selected theme, the team-theme switch or the team list recomputes the
     * whole state. The emitted values are ignored because computeTheme reads current values
     * directly.
     */
    init {
        combine(
            appConfig.selectedTheme,
            appConfig.useTeamThemes,
            teamRepository.teamsView,
            appConfig.themeModes,
        ) { _, _, _, _ -> }
            .onEach { theme.value = computeTheme() }
            .launchIn(applicationBackgroundScope)
    }

    /** Builds the currently active theme palette from [themeState]. */
    fun buildThemeState() = ThemePalette(themeState.value)

    /** Calculates the current visual state of the app's theme. */
    fun computeTheme(): ThemeState {
        // The setting is read on each call rather than taken from the flow, so it always reflects
        // the latest stored theme.
        val setting = appConfig.theme
        // 0 follows the system night mode, 1 forces dark, 2 forces light.
        val darkMode = when (appConfig.themeMode.ordinal) {
            // Follow-system mode masks uiMode down to its night bits, so other mode flags do not
            // affect the result.
            0 -> (resources.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
            1 -> true
            2 -> false
            else -> throw NoWhenBranchMatchedException()
        }
        // The background alpha depends on the theme and on dark mode. For example, Red is 0.65 in
        // dark mode and 0.5 in light mode.
        return ThemeState(
            color = ThemeResolver.colorOf(setting, teamRepository),
            secondaryColor = ThemeResolver.colorValueOf(setting, teamRepository),
            nightMode = darkMode,
            backgroundAlpha = when (setting) {
                is Theme.Team -> if (darkMode) 0.65f else 0.6f
                is Theme.Color -> when (setting.color) {
                    ThemeColor.SuperfanSportsDark -> if (darkMode) 0.65f else 0.6f
                    ThemeColor.SuperfanSportsLight -> if (darkMode) 0.65f else 0.6f
                    // Black and Orange use 0.7 in both modes. Every other entry uses 0.65 in dark
                    // mode.
                    ThemeColor.Black -> 0.7f
                    ThemeColor.Blue -> if (darkMode) 0.65f else 0.6f
                    ThemeColor.LightBlue -> if (darkMode) 0.65f else 0.6f
                    ThemeColor.Red -> if (darkMode) 0.65f else 0.5f
                    ThemeColor.Orange -> 0.7f
                    ThemeColor.Purple -> if (darkMode) 0.65f else 0.55f
                    ThemeColor.Pink -> if (darkMode) 0.65f else 0.6f
                    ThemeColor.Green -> if (darkMode) 0.65f else 0.55f
                    ThemeColor.Teal -> if (darkMode) 0.65f else 0.5f
                    ThemeColor.Gold -> if (darkMode) 0.65f else 0.55f
                    ThemeColor.Brown -> if (darkMode) 0.65f else 0.55f
                }
            },
            // The theme itself sets no status bar colour of its own.
            statusBarColorOverride = null,
        )
    }
}
