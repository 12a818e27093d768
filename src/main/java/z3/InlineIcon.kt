/*
 * Builds inline text content whose placeholder is width by height, centred on the text line, and
 * draws the icon's drawable resource in it. The casts throw ClassCastException when the boxed
 * values are not TextUnits.
 */
package z3

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnit
import icons.IconAsset

/** The inline icon behind z3.d_2.H (Java hands the TextUnits on boxed). */
fun inlineIcon(width: Any, height: Any, icon: IconAsset, tint: Long, contentDescription: String): InlineTextContent =
    InlineTextContent(Placeholder(width as TextUnit, height as TextUnit, PlaceholderVerticalAlign.Center)) {
        // Reinterprets the Long's bits as ULong, the reverse of Color.value.toLong().
        Icon(painterResource(icon.resId), contentDescription, tint = Color(tint.toULong()))
    }
