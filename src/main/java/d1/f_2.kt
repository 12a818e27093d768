/*
 * A three-argument function whose body is chosen by kind. Kind 1 returns the incoming Modifier
 * consuming the window insets of the captured PaddingValues. Kinds 7 to 9 draw a 24 dp icon tinted
 * with the given colour, loading its drawable from the captured value. The icon lambda is built
 * once per instance and is called with the composer and changed flags that invoke receives, so
 * those kinds must run inside a composition. Any other kind throws IllegalArgumentException.
 */
package d1

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap

/**
 * Three-argument lambdas R8 merged under this name, by [kind]: 1 the shell's content modifier factory
 * (modifier, composer, changed) -> the modifier consuming the window insets of the padding [captured];
 * 7, 8, 9 (color, composer, changed) the icon of a text context menu entry: 7 an item's icon attribute
 * resolved in the theme, 8 a text classification's drawable, 9 a classification action's icon, each drawn
 * 24 dp in the menu's icon colour.
 */
class f_2(@JvmField val captured: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Consuming the insets marks them as already applied, so descendants do not pad for them
        // again.
        1 -> (p1 as Modifier).consumeWindowInsets(captured as PaddingValues)
        7, 8, 9 -> {
            (icon as (Color, Composer, Int) -> Unit).invoke(p1 as Color, p2 as Composer, p3 as Int)
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
    }

    private val icon: @Composable (Color) -> Unit = { color ->
        val context = LocalContext.current
        val drawable: Drawable? = remember(captured, kind) {
            // The drawable is loaded once per captured value and kind, not on every recomposition;
            // a null result from getDrawable or loadDrawable draws nothing.
            when (kind) {
                7 -> {
                    val attributes = context.obtainStyledAttributes(intArrayOf((captured as p0.d_2).c))
                    // The TypedArray is recycled in finally, so it is returned even when
                    // getDrawable throws.
                    try { attributes.getDrawable(0) } finally { attributes.recycle() }
                }
                8 -> captured as Drawable
                else -> ((captured as RemoteAction).icon as Icon).loadDrawable(context)
            }
        }
        if (drawable != null) {
            // The bitmap is remembered per drawable and rasterised at 96 by 96 pixels before being
            // scaled into the 24 dp box.
            Image(
                remember(drawable) { drawable.toBitmap(96, 96).asImageBitmap() },
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(color),
            )
        }
    }
}
