/*
 * Publishes three Android composition locals as static fields, so callers reach configuration,
 * context and view through one holder.
 */
package u2

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * compose-ui's AndroidCompositionLocals_androidKt (a Kotlin file class, not reachable from Kotlin
 * under that name) with its minified fields: `a_4` LocalConfiguration, `b` LocalContext, `f` LocalView.
 */
object AndroidCompositionLocals_androidKt {
    @JvmField
    val a_4 = LocalConfiguration

    /**
     * Reading its current value still needs a running composition.
     */
    @JvmField
    val b = LocalContext

    @JvmField
    val f = LocalView
}
