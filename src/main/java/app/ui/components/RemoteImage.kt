/*
 * Shows a network image by URL through Coil's AsyncImage with no content description, so
 * accessibility services treat it as decorative.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/** An image loaded from [url] (nothing is drawn while it loads or when it fails), cropped to the modifier's size. */
@Composable
fun RemoteImage(url: String, modifier: Modifier = Modifier) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}
