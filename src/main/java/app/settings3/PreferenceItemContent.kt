/*
 * Draws one fixed separator or placeholder element of a list, chosen by the integer given at
 * construction. The element can be a divider, section title, spacer, boxed block, loading
 * indicator or divider-style spacer. Content holds no state, so one id always yields the same kind
 * of element, with colors taken from LocalThemePalette at composition.
 */
package app.settings3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding
import androidx.glance.layout.Spacer as GlanceSpacer
import app.injury.BoxedContent
import app.matchup.ui.DividerSpacer
import app.theme.LocalThemePalette
import app.ui.components2.LoadingIndicator
import com.scores.schedule.stats.football.nfl.R

/**
 * Ids with no branch, such as 21 or any negative value, fall through to the else spacer.
 */
class PreferenceItemContent(private val _connId: Int) {

    @Composable
    fun Content() {
        // Many ids share an output. Ids 0 to 4 and 6 to 8 draw SettingsDivider, 10, 11 and 13 draw
        // an outline divider, and 14, 17, 20 and 28 draw a navigation-bar spacer.
        when (this._connId) {
            0 -> {
                SettingsDivider()
            }

            1 -> {
                SettingsDivider()
            }

            2 -> {
                SettingsDivider()
            }

            3 -> {
                SettingsDivider()
            }

            4 -> {
                SettingsDivider()
            }

            5 -> {
                SectionTitle(stringResource(R.string.pref_header_help))
            }

            6 -> {
                SettingsDivider()
            }

            7 -> {
                SettingsDivider()
            }

            8 -> {
                SettingsDivider()
            }

            9 -> {
                SectionTitle(stringResource(R.string.pref_header_sharing))
            }

            10 -> {
                Divider(color = LocalThemePalette.current.outline)
            }

            11 -> {
                Divider(color = LocalThemePalette.current.outline)
            }

            12 -> {
                // Tinted onSurfaceVariant, unlike the outline-colored dividers of ids 10, 11 and
                // 13.
                Divider(color = LocalThemePalette.current.onSurfaceVariant)
            }

            13 -> {
                Divider(color = LocalThemePalette.current.outline)
            }

            14 -> {
                // The spacer's only size is the navigation-bar inset, so it has no height where
                // that inset is zero.
                Spacer(Modifier.navigationBarsPadding())
            }

            // Widget list item
            15 -> {
                // A Glance spacer with 4 dp padding, not a Compose spacer.
                GlanceSpacer(GlanceModifier.padding(4.dp))
            }

            16 -> {
                BoxedContent()
            }

            17 -> {
                Spacer(Modifier.navigationBarsPadding())
            }

            18 -> {
                DividerSpacer()
            }

            19 -> {
                // A 48 dp thick divider in the header background color draws as a solid band.
                Divider(
                    thickness = 48.dp,
                    color = LocalThemePalette.current.header.background
                )
            }

            20 -> {
                Spacer(Modifier.navigationBarsPadding())
            }

            22 -> {
                // Ids 22 to 24 all show a loading indicator that fills the available height.
                LoadingIndicator(fillHeight = true)
            }

            23 -> {
                LoadingIndicator(fillHeight = true)
            }

            24 -> {
                LoadingIndicator(fillHeight = true)
            }

            25 -> {
                DividerSpacer()
            }

            26 -> {
                // Ids 26 and 27 leave a fixed 6 dp gap.
                Spacer(Modifier.height(6.dp))
            }

            27 -> {
                Spacer(Modifier.height(6.dp))
            }

            28 -> {
                Spacer(Modifier.navigationBarsPadding())
            }

            else -> {
                Spacer(Modifier.navigationBarsPadding())
            }
        }
    }
}
