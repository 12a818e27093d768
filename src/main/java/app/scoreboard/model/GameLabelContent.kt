/*
 * Supplies small composable pieces for team labels: a drawn possession marker and factories for
 * InlineTextContent that put a star or a drawable inside text. The inline helpers size a
 * Placeholder in text units and fill it with the icon, centred vertically on the line, so the
 * icons scale with the text's font size.
 */
package app.scoreboard.model

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** The inline pieces of the team labels (TeamLabelRow, TeamNameText, handIconMap). */

/** The possession marker beside the team with the ball: a small brown football. */
@Composable
fun PossessionIndicator() {
    Canvas(Modifier.size(12.dp)) {
        // The oval spans the full width and 60% of the height, starting 20% down, so it sits
        // centred vertically; at 12dp it is 12 by 7.2 dp. The copy of center overrides both
        // coordinates.
        drawOval(Color(0xFF8B4513), topLeft = center.copy(x = 0f, y = size.height * 0.2f), size = Size(size.width, size.height * 0.6f))
    }
}

/** The favourite star after a team's name, size square, in the given colour. */
fun favoriteInlineContent(size: TextUnit, color: Color): InlineTextContent =
    InlineTextContent(Placeholder(size, size, PlaceholderVerticalAlign.Center)) {
        // A null description keeps the star silent for screen readers; fillMaxSize makes it fill
        // the placeholder square.
        Icon(Icons.Filled.Star, contentDescription = null, tint = color, modifier = Modifier.fillMaxSize())
    }

/** A drawable shown inline in text, width by height. */
fun iconInlineContent(drawable: Int, description: String, width: TextUnit, height: TextUnit): InlineTextContent =
    InlineTextContent(Placeholder(width, height, PlaceholderVerticalAlign.Center)) {
        // Unlike the star, this image carries the description passed in.
        Image(painterResource(drawable), contentDescription = description, modifier = Modifier.fillMaxSize())
    }
