package app.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.schedule.items.ThemeState

val colorScheme = ThemeProvider.colorScheme
// Nothing reads this local; the default it had (ServiceFactory case 16) is not in the build.
val typographyStyle = staticCompositionLocalOf<Any?> { null }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemedContent(state: ThemeState, content: @Composable () -> Unit) {
    // Both schemes get the same two state colors.
    val materialScheme = if (state.nightMode) darkColorScheme(
        primary = state.color,
        surface = state.blendedColor
    ) else lightColorScheme(primary = state.color, surface = state.blendedColor)
    val base2 = MaterialTheme.typography
    // bodyLarge is rebuilt with 0.1em letter spacing and 20sp line height.
    val themeTypography = base2.bodyLarge.copy(letterSpacing = 0.1.em, lineHeight = 20.sp)
    // Only the three body styles differ from the current typography.
    val typography = base2.copy(
        bodyLarge = themeTypography,
        bodyMedium = base2.bodyMedium.copy(letterSpacing = 0.1.em),
        bodySmall = base2.bodySmall.copy(letterSpacing = 0.1.em)
    )
    // Supplies the chosen scheme and typography, then the palette and the ripple of the state.
    MaterialTheme(colorScheme = materialScheme, typography = typography) {
        CompositionLocalProvider(
            ThemeProvider.colorScheme provides ThemePalette(state),
            LocalRippleConfiguration provides state.backgroundBrush,
            content = content
        )
    }
}
