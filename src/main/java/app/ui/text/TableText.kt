/*
 * Text pieces for stats tables, all at 14 sp: a label with caller-set alignment and colour, and a
 * centred value cell. statText builds that cell's annotated string as the stat over a smaller,
 * coloured extra line.
 */
package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors

/** A row's label in a stats table. */
@Composable
fun TableLabelText(modifier: Modifier = Modifier, text: String, textAlign: TextAlign = TextAlign.Start, color: Color = LocalAppColors.current.text.primary) {
    Text(text, modifier, color = color, fontSize = 14.sp, textAlign = textAlign)
}

/** A value cell of a stats table, centred in its column. */
@Composable
fun TableValueText(modifier: Modifier = Modifier, text: AnnotatedString) {
    Text(text, modifier, color = LocalAppColors.current.text.primary, fontSize = 14.sp, textAlign = TextAlign.Center)
}

/** A stat and its extra (a rank, a share) on the line under it in [extraColor]; "-" without a stat. */
fun statText(stat: String?, extra: String?, extraColor: Color): AnnotatedString = buildAnnotatedString {
    // A null stat shows as a dash, and an extra is still appended under it.
    append(stat ?: "-")
    // A blank or null extra adds nothing, so no empty second line appears. For example,
    // statText("12", " ", c) is just "12".
    if (!extra.isNullOrBlank()) {
        append("\n")
        withStyle(SpanStyle(color = extraColor, fontSize = 11.sp)) { append(extra) }
    }
}
