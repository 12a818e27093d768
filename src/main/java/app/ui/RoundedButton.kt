/*
 * A Material button with pill-shaped ends and a single text label.
 */
package app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit

/** A button with fully rounded ends showing [text]. */
@Composable
fun RoundedButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, fontSize: TextUnit = TextUnit.Unspecified) {
    // 50 is a percent of the shorter side, so the ends are half-circles. An unspecified font size
    // keeps the button's text style.
    Button(onClick = onClick, modifier = modifier, shape = RoundedCornerShape(50)) {
        Text(text, fontSize = fontSize)
    }
}
