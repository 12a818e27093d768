/*
 * Draws one header cell's title in the palette's primary text colour.
 */
package app.ui.cells

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors

/** A column title of a table's header line: small, semi-bold, one line. */
@Composable
fun TableHeaderText(modifier: Modifier = Modifier, text: String, textAlign: TextAlign = TextAlign.Center) {
    // maxLines = 1 clips a long title to one line instead of wrapping it; alignment defaults to
    // centred.
    Text(
        text, modifier, color = LocalAppColors.current.text.primary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
        textAlign = textAlign, maxLines = 1,
    )
}
