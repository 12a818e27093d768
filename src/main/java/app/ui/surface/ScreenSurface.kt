/*
 * Fills the screen with the theme's surface background and stacks the content over it in a Box,
 * aligned to the top start.
 */
package app.ui.surface

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors

/** A tab's whole area in the screen's background colour, under its content. */
@Composable
fun ScreenSurface(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(LocalAppColors.current.surface.background)) { content() }
}
