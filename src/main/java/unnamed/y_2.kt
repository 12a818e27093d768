/*
 * Undoes a shell effect when it leaves composition: dispose switches on kind. For kind 0 it
 * removes listener b from activity a. Any other kind, or an a that is not a ComponentActivity,
 * does nothing.
 */
package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.util.Consumer

/**
 * The onDispose of the shell's effects (R8 merged them under this name), by [kind]: 0 takes the deep-link
 * listener [b] off the activity [a]'s new-intent listeners.
 */
class y_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            0 -> (a as? ComponentActivity)?.removeOnNewIntentListener(b as Consumer<Intent>)
        }
    }
}
