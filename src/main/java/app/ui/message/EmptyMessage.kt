/*
 * Centres a message over the whole available area with 24 dp padding, in the theme typography's
 * error colour whatever kind of message it is.
 */
package app.ui.message

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeProvider

/** A screen's message in place of content (nothing to show, or an error), centered. */
@Composable
fun EmptyMessage(text: String, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        // The theme keeps the colour as a number, and toULong turns it into the packed value that
        // the Color constructor takes.
        Text(text, color = Color(ThemeProvider.current.typography.textError.toULong()), textAlign = TextAlign.Center)
    }
}
