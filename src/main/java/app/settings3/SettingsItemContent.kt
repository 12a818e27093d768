/*
 * Returns a lazy-list item showing one preference selector, chosen by kind: 0 is the mode, 1 the
 * TV channel, 2 the radio channel, and any other value the temperature unit. Every branch passes
 * the same options list and the same onClick. The caller must therefore supply options that fit
 * the chosen kind, and onClick receives whatever Int the selector reports.
 */
package app.settings3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.scores.schedule.stats.football.nfl.R
import app.schedule.FavoriteTeamsMode
import kotlinx.collections.immutable.ImmutableList

fun SettingsItemContent(
    settings: SettingsState,
    favoriteTeamsMode: ImmutableList<TimeZoneOption>,
    onClick: (Int) -> Unit,
    kind: Int,
): @Composable LazyItemScope.() -> Unit = {
    when (kind) {
        0 -> PreferenceSelector(
            modifier = null,
            title = stringResource(id = R.string.pref_mode),
            value = stringResource(id = settings.mode.modeLabelRes),
            options = favoriteTeamsMode,
            onSelect = onClick,
        )

        1 -> PreferenceSelector(
            modifier = null,
            title = stringResource(id = R.string.pref_show_tv),
            value = stringResource(id = settings.tv.channelLabelRes),
            options = favoriteTeamsMode,
            onSelect = onClick,
        )

        2 -> PreferenceSelector(
            modifier = null,
            title = stringResource(id = R.string.pref_show_radio),
            value = stringResource(id = settings.radio.channelLabelRes),
            options = favoriteTeamsMode,
            onSelect = onClick,
        )

        else -> PreferenceSelector(
            modifier = null,
            title = stringResource(id = R.string.pref_temperature),
            value = stringResource(
                id = when (settings.temperature) {
                    // This when is used as a value, so it must cover every FavoriteTeamsMode;
                    // adding a new unit means adding its label here, or the code will not compile.
                    FavoriteTeamsMode.FAHRENHEIT -> R.string.pref_temperature_fahrenheit
                    FavoriteTeamsMode.CELSIUS -> R.string.pref_temperature_celsius
                }
            ),
            options = favoriteTeamsMode,
            onSelect = onClick,
        )
    }
}
