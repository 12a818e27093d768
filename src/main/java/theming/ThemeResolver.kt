/*
 * Turns a stored theme setting into the colours a theme is built from. A team setting looks the
 * team up through the repository and parses its stored hex strings. When that fails, the primary
 * colour falls back to the default fixed colour and the secondary colour to none. A colour setting
 * maps its enum straight to a constant. Both public resolvers call the repository on every call
 * and keep nothing between calls.
 */
package theming

import androidx.compose.ui.graphics.Color
import app.color.ColorValue
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import repository.TeamRepository

/**
 * The colours of the chosen theme setting (app.settings2.ThemeProvider builds its ThemeState from
 * them): a team theme takes the team's own colours, a colour theme one of the fixed colours below.
 */
object ThemeResolver {
    /** The main colour: the team's primary colour, or the fixed colour; the default colour when the team or its colour is unknown. */
    fun colorOf(setting: Theme, teamRepository: TeamRepository): ColorValue = when (setting) {
        is Theme.Team -> teamRepository.findTeam(setting.teamId)?.colorHexCode?.toColorOrNull()
            ?: colorOf(ThemeColor.SuperfanSportsDark)
        is Theme.Color -> colorOf(setting.color)
    }

    /** The second colour: only a team theme has one (the team's secondary colour). */
    fun colorValueOf(setting: Theme, teamRepository: TeamRepository): ColorValue? = when (setting) {
        is Theme.Team -> teamRepository.findTeam(setting.teamId)?.colorSecondaryHexCode?.toColorOrNull()
        is Theme.Color -> null
    }

    /** The fixed colours of the colour themes (plain values in the hue each name gives). */
    fun colorOf(color: ThemeColor): ColorValue = Color(
        when (color) {
            ThemeColor.SuperfanSportsDark -> 0xFF0D1B2A
            ThemeColor.SuperfanSportsLight -> 0xFF1E88E5
            ThemeColor.Blue -> 0xFF1565C0
            ThemeColor.LightBlue -> 0xFF039BE5
            ThemeColor.Black -> 0xFF000000
            ThemeColor.Red -> 0xFFC62828
            ThemeColor.Purple -> 0xFF6A1B9A
            ThemeColor.Pink -> 0xFFD81B60
            ThemeColor.Green -> 0xFF2E7D32
            ThemeColor.Orange -> 0xFFEF6C00
            ThemeColor.Teal -> 0xFF00897B
            ThemeColor.Gold -> 0xFFC8A200
            ThemeColor.Brown -> 0xFF6D4C41
        }
    )

    /** A team's colour as stored ("0B2265" or "#0B2265", optionally with alpha first); null if it does not parse. */
    private fun String.toColorOrNull(): ColorValue? {
        // Surrounding spaces and one leading '#' are dropped before parsing, so " #0B2265" and
        // "0B2265" read the same.
        val hex = trim().removePrefix("#")
        val value = hex.toLongOrNull(16) ?: return null
        // The length decides the alpha: six digits get full opacity ORed in (0B2265 becomes
        // 0xFF0B2265), eight digits keep their own alpha byte, and any other length gives null.
        return when (hex.length) {
            6 -> Color(0xFF000000 or value)
            8 -> Color(value)
            else -> null
        }
    }
}
