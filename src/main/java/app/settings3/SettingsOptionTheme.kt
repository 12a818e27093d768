/*
 * One selectable theme entry: its option value, colors, optional logo and selection flag.
 */
package app.settings3

import androidx.compose.ui.graphics.Color

data class SettingsOptionTheme(
    val id: String,
    val label: String,
    val value: ThemeOption,
    val color: Color,
    val secondaryColor: Color?,
    val logo: Int?,
    val selected: Boolean,
)
