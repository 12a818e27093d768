/*
 * Maps each ThemeColor to the string resource of its selector label and to its drawn colour, which
 * ThemeResolver supplies.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.theme.ThemeColor
import theming.ThemeResolver

/** The colour theme's name in the theme selector. */
fun ThemeColor.labelRes(): Int = when (this) {
    // The when has no else branch, so as an expression it must cover every ThemeColor. A new theme
    // colour won't build until it gets a label here as well.
    ThemeColor.SuperfanSportsDark -> R.string.theme_color_superfan_sports_dark
    ThemeColor.SuperfanSportsLight -> R.string.theme_color_superfan_sports_light
    ThemeColor.Blue -> R.string.theme_color_blue
    ThemeColor.LightBlue -> R.string.theme_color_light_blue
    ThemeColor.Black -> R.string.theme_color_black
    ThemeColor.Red -> R.string.theme_color_red
    ThemeColor.Purple -> R.string.theme_color_purple
    ThemeColor.Pink -> R.string.theme_color_pink
    ThemeColor.Green -> R.string.theme_color_green
    ThemeColor.Orange -> R.string.theme_color_orange
    ThemeColor.Teal -> R.string.theme_color_teal
    ThemeColor.Gold -> R.string.theme_color_gold
    ThemeColor.Brown -> R.string.theme_color_brown
}

/** The colour theme's colour, as the theme is drawn (theming.ThemeResolver). */
fun ThemeColor.colorValue(): Color = ThemeResolver.colorOf(this)
