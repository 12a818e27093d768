/*
 * Wraps a screen's content in a box that fills its space on the palette's page background.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors

/** A screen's frame: it fills the space the shell gives it, on the theme's page background. */
@Composable
fun BaseScreen(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // fillMaxSize and the background come after the caller's modifier, so any padding it sets lies
    // outside the coloured area.
    Box(modifier.fillMaxSize().background(LocalAppColors.current.background.primary)) { content() }
}
