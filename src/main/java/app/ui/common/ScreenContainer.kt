/*
 * Wraps content in a box that fills the given space, with no background and no caller modifier.
 */
package app.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The frame of a screen's loaded content: it fills the space the screen is given. */
@Composable
fun ScreenContainer(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) { content() }
}
