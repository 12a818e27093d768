package app.ui.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.LocalTheme

/**
 * Renders the top bar background below the system bars, with an optional accent line.
 *
 * @param containerColor Background color for the top bar container.
 * @param showStatusBarInsetOverlay Whether the accent line may be drawn at the bottom edge.
 * @param content Content rendered above the background layer.
 */
@Composable
internal fun TopBarBackground(
    containerColor: Color,
    showStatusBarInsetOverlay: Boolean,
    content: @Composable () -> Unit,
) {
    // Horizontal and top insets from both system bars and the display cutout are padded, so the
    // bar sits below the status bar and clear of side cutouts; the bottom is left alone.
    Box(
        modifier = Modifier
            .windowInsetsPadding(
                WindowInsets.systemBars
                    .union(WindowInsets.displayCutout)
                    .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
            )
            .fillMaxWidth()
            .height(actionSize.dp)
            .background(containerColor, RectangleShape),
    ) {
        // The accent line is only drawn on the default header color.
        val showAccent = showStatusBarInsetOverlay &&
            containerColor == LocalTheme.current.colors.primary
        // Comparing by color value means a caller passing a color equal to headerBackground also
        // gets the accent line.
        if (showAccent) {
            // A theme with no headerAccent draws no line even when the accent is enabled.
            LocalTheme.current.colors.background?.let { accentColor ->
                HorizontalDivider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = 3.dp,
                    color = accentColor,
                )
            }
        }
        // Content is composed after the divider, so it draws on top of the accent line where they
        // overlap.
        content()
    }
}
