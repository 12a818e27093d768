package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import app.functions2.DynamicLocal
import app.matchup.ui.UiHelpers
import app.schedule.items.ThemeState
import app.util.ServiceFactory
import androidx.compose.ui.text.TextStyle
import textstyles.DefaultTextStyles
import ui.compose.SaveFiltersLambda
import ui.compose.Typography
import ui.compose.TypographyLocal
import units.SportFormatter

val colorScheme = DynamicLocal(ServiceFactory(15))
val typographyStyle = CompositionLocal(ServiceFactory(16))

@Composable
fun ThemedContent(state: ThemeState, content: @Composable () -> Unit) {
    // The value is read but not used below.
    val base = DefaultTextStyles.base
    // A nightMode of true picks lightColorScheme here. Both branches get the same two state
    // colors.
    val materialScheme = if (state.nightMode) UiHelpers.lightColorScheme(
        state.color,
        state.blendedColor
    ) else UiHelpers.darkColorScheme(state.color, state.blendedColor)
    val base2 = TypographyLocal.key.current
    // bodyLarge is rebuilt with 0.1em letter spacing and 20sp line height. The final argument is a
    // bitmask passed on unchanged.
    val themeTypography = TextStyle.copyWith(
        TypographyLocal.key.current.bodyLarge,
        0L,
        null,
        null,
        SportFormatter.em(0.1),
        SportFormatter.sp(20),
        null,
        null,
        16646015
    )
    // Only the three body styles differ from the current typography. Every other slot is copied
    // from base2 in the order the constructor expects.
    val typography = Typography(
        base2.displayLarge,
        base2.displayMedium,
        base2.displaySmall,
        base2.headlineLarge,
        base2.headlineMedium,
        base2.headlineSmall,
        base2.titleLarge,
        base2.titleMedium,
        base2.titleSmall,
        themeTypography,
        TextStyle.copyWith(
            TypographyLocal.key.current.bodyMedium,
            0L,
            null,
            null,
            SportFormatter.em(0.1),
            0L,
            null,
            null,
            16777087
        ),
        TextStyle.copyWith(
            TypographyLocal.key.current.bodySmall,
            0L,
            null,
            null,
            SportFormatter.em(0.1),
            0L,
            null,
            null,
            16777087
        ),
        base2.labelLarge,
        base2.labelMedium,
        base2.labelSmall,
        base2.displayLargeEmphasized,
        base2.displayMediumEmphasized,
        base2.displaySmallEmphasized,
        base2.headlineLargeEmphasized,
        base2.headlineMediumEmphasized,
        base2.headlineSmallEmphasized,
        base2.titleLargeEmphasized,
        base2.titleMediumEmphasized,
        base2.titleSmallEmphasized,
        base2.bodyLargeEmphasized,
        base2.bodyMediumEmphasized,
        base2.bodySmallEmphasized,
        base2.labelLargeEmphasized,
        base2.labelMediumEmphasized,
        base2.labelSmallEmphasized
    )
    // Supplies the chosen scheme and typography to the content wrapped by ScreenContent. The null
    // leaves that slot's default in place.
    SaveFiltersLambda.provide(
        materialScheme,
        null,
        typography,
        ScreenContent(state, content)
    )
}
