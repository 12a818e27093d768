/*
 * Draws one string with fixed styling inside an AnimatedContent transition. Styling is set once in
 * the constructor. invoke is then called like a function with the AnimatedContentScope from a
 * content lambda and the current string. animateEnterExit needs that scope as its receiver, which
 * is why the modifier is built inside with.
 */
package app.recap.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Content of an animated text change: the new text fades in while the old one fades out. */
class RecapContent(
    val color: Color,
    val fontSize: TextUnit,
    val fontWeight: FontWeight?,
    val lineHeight: TextUnit,
    val overflow: TextOverflow,
    val maxLines: Int,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        str: String
    ) {
        Text(
            text = str,
            modifier = with(animatedContentScope) {
                Modifier.animateEnterExit(
                    enter = fadeIn(),
                    exit = fadeOut()
                )
            },
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            lineHeight = lineHeight,
            overflow = overflow,
            maxLines = maxLines
        )
    }
}
