/*
 * An effect result whose dispose does nothing, so leaving composition runs no cleanup here.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

/**
 * The result of DispatchingLambda case 1's effect (`z_2()`): it captures nothing, so leaving the composition has
 * nothing to undo (the collection ends with the owner's lifecycle scope).
 */
class z_2 : DisposableEffectResult {
    override fun dispose() {}
}
