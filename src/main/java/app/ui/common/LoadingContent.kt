/*
 * Shows a centred spinner, with an optional message, filling the available space and coloured from
 * the app palette.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

/** A screen's or sheet's loading state: a spinner in the theme's colour, with [message] under it when not blank. */
@Composable
fun LoadingContent(message: String, modifier: Modifier = Modifier) {
    // Read once and used for both the spinner's accent and the message's secondary text colour.
    val colors = LocalAppColors.current
    Column(
        modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(color = colors.accent)
        // A message of only spaces counts as blank, so the spinner shows alone.
        if (message.isNotBlank()) {
            Text(message, color = colors.text.secondary, modifier = Modifier.padding(top = 12.dp))
        }
    }
}
