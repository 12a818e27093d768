/*
 * Draws a painter as an Image, filling in defaults for a null alignment or scale and clipping
 * rounded corners on request.
 */
package app.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * A local image (a painter). Callers pass null for the alignment and scale to get the defaults
 * (centered, fit); [cornerRadius] in dp rounds the corners, 0 draws them square.
 */
@Composable
fun AppImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment? = null,
    contentScale: ContentScale? = null,
    cornerRadius: Float = 0f,
) {
    // Only a positive radius adds the clip, appended after the caller's modifier; zero or a
    // negative value leaves the modifier as given. For example, 8f rounds each corner by 8 dp.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = if (cornerRadius > 0f) modifier.clip(RoundedCornerShape(cornerRadius.dp)) else modifier,
        alignment = alignment ?: Alignment.Center,
        contentScale = contentScale ?: ContentScale.Fit,
    )
}
