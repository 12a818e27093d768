/*
 * A composition local with a computed default. When no value is provided, it walks from the
 * composition's Context through each ContextWrapper's base context until it finds an Activity.
 */
package e

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalContext

/**
 * Minified holder of activity-compose's LocalActivity (`a`): the Activity the composition's
 * Context wraps, found by unwrapping ContextWrappers; null when there is none.
 */
object d_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Activity?> = compositionLocalWithComputedDefaultOf {
        var context: Context? = LocalContext.currentValue
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        // A chain that ends in a Context that is neither a wrapper nor an Activity gives null.
        context as? Activity
    }
}
