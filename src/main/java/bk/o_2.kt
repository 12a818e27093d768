/*
 * Recomposes one of two message composables when Compose restarts its scope. It holds that call's
 * four arguments and its changed mask. kind decides how a to d are cast, so a mismatched kind or
 * argument order fails with a ClassCastException.
 */
package bk

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import app.schedule2.NoConnectionMessage
import app.schedule2.showCenteredMessage
import app.schedule2.showNoConnection

/**
 * R8-merged restart lambdas of app.schedule2's messages: kind 0 composes showNoConnection(message, modifier,
 * innerModifier, showDivider) again, kind 1 showCenteredMessage(modifier, innerModifier, showDivider, text).
 */
class o_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int = 0,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // Setting the low bit forces the restarted call to run instead of being skipped.
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            0 -> showNoConnection(a as NoConnectionMessage, b as androidx.compose.ui.Modifier, c as androidx.compose.ui.Modifier, d as Boolean, composer, flags)
            else -> showCenteredMessage(a as androidx.compose.ui.Modifier, b as androidx.compose.ui.Modifier, c as Boolean, d as String, composer, flags)
        }
    }
}
