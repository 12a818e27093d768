/*
 * Shows a string that cross-fades to each new value. AnimatedContent holds the shown text as its
 * target state. When text changes, the old Text fades out while a Text with the new string fades
 * in, both drawn with the same style. Style arguments arrive as packed numbers and are unpacked
 * through the TextUnit and TextOverflow constructors, which the file-wide suppression makes
 * reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.component.text

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.selterex.app.compose.component.orDefault
import com.selterex.app.compose.component.restartable

/**
 * The other generation's text that cross-fades when it changes, in the compiled form its restart
 * lambda calls (explicit composer, changed flags, default mask: bit 2 modifier, 4 size, 8 weight,
 * 16 colour, 32 alignment, 64 lines, 128 line height, 256 overflow). No file held its body; its
 * lambdas give it: the old and new text fade together (FadeTextTransform), each drawn as one Text
 * with the given style (FadeTextAnimatedContent). Sizes and colours arrive packed (TextUnit's and
 * Color's values).
 */
fun FadeText(
    text: String,
    modifier: Modifier?,
    fontSize: Long,
    fontWeight: FontWeight?,
    color: Long,
    textAlign: TextAlign?,
    maxLines: Int,
    lineHeight: Long,
    overflow: Int,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) = `$composer`.restartable(
    -1208390123,
    FadeTextContent(
        text, modifier.orDefault(`$default`, 2), fontSize, fontWeight ?: FontWeight.Normal, color,
        textAlign ?: TextAlign.Unspecified, maxLines, lineHeight, overflow, `$changed`, `$default`,
    ),
) {
    // Every default falls back to an unspecified value rather than a theme value, so the
    // surrounding style decides. default = 16 leaves the colour Unspecified, and a null textAlign
    // is treated like bit 32. maxLines defaults to Int.MAX_VALUE and overflow to Clip. The label
    // names this animation in Compose tooling.
    AnimatedContent(text, modifier.orDefault(`$default`, 2), transitionSpec = { fadeIn() togetherWith fadeOut() }, label = "FadeText") { shown ->
        Text(
            shown,
            color = if (`$default` and 16 != 0) Color.Unspecified else Color(color.toULong()),
            fontSize = if (`$default` and 4 != 0) TextUnit.Unspecified else TextUnit(fontSize),
            fontWeight = if (`$default` and 8 != 0) null else fontWeight,
            textAlign = if (`$default` and 32 != 0 || textAlign == null) TextAlign.Unspecified else textAlign,
            lineHeight = if (`$default` and 128 != 0) TextUnit.Unspecified else TextUnit(lineHeight),
            overflow = if (`$default` and 256 != 0) TextOverflow.Clip else TextOverflow(overflow),
            maxLines = if (`$default` and 64 != 0) Int.MAX_VALUE else maxLines,
        )
    }
}
