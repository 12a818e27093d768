/*
 * Frames loaded content in a full-size box painted with the palette's page background, the same
 * way BaseScreen frames a screen.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors

/** The frame of a screen's loaded content: it fills the space the screen is given, on the page background. */
@Composable
fun ContentContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The palette is read on each composition, so the background follows theme changes.
    Box(modifier.fillMaxSize().background(LocalAppColors.current.background.primary)) { content() }
}
