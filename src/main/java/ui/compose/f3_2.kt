/*
 * Adapts calls that carry their own composer to Material3 Text. Each entry wraps one Text call in
 * a composable lambda and runs it on the given composer. Only the text, modifier, colour, size,
 * weight and line height reach Text, along with the font style for b and the inline content for c.
 * The change flags, the default mask and the other styling arguments are accepted and dropped, so
 * Text keeps its own defaults for them.
 */
package ui.compose

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Minified holder of the text composables called with an explicit composer: b (a String) and c (an
 * AnnotatedString with inline content). Colours come packed; lineHeight/letterSpacing are a TextUnit or the packed
 * 0L of "unspecified"; the Int/Boolean values the callers pass in default slots (overflow, softWrap, maxLines,
 * minLines: their default mask) keep Text's own defaults.
 */
@Suppress("UNUSED_PARAMETER")
object f3_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: Any?, letterSpacing: Any?, textDecoration: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, composer: Composer, changed: Int,
        changed1: Int, mask: Int,
    ) = compose(composer) {
        // The packed colour is read as raw Color bits through toULong. A null modifier becomes the
        // empty Modifier, and a line height that is not a TextUnit becomes Unspecified.
        Text(
            text, modifier ?: Modifier, color = Color(color.toULong()), fontSize = fontSize, fontStyle = fontStyle,
            fontWeight = fontWeight, lineHeight = lineHeight as? TextUnit ?: TextUnit.Unspecified,
        )
    }

    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: TextUnit, fontWeight: FontWeight?,
        letterSpacing: Any?, fontFamily: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, inlineContent: Map<String, InlineTextContent>?, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = compose(composer) {
        // A null inline content map becomes an empty one.
        Text(
            text, modifier ?: Modifier, color = Color(color.toULong()), fontSize = fontSize, fontWeight = fontWeight,
            lineHeight = lineHeight as? TextUnit ?: TextUnit.Unspecified, inlineContent = inlineContent ?: emptyMap(),
        )
    }

    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        // The lambda is run through its composer-taking form with 0 as its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
