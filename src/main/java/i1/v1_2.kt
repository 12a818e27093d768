/*
 * Wraps the restart scope so callers can set d as a property. The setter both stores the block and
 * registers it with updateScope, and the scope calls that block to compose the function again.
 */
package i1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/**
 * Minified name of the restart scope that endRestartGroup hands back (RecomposeScopeImpl).
 * Setting `d` is updateScope: the block that composes the function again.
 */
class v1_2(private val scope: ScopeUpdateScope) {
    var d: Function2<*, *, *>? = null
        @Suppress("UNCHECKED_CAST")
        set(value) {
            field = value
            // A null block is stored but not registered.
            if (value != null) scope.updateScope(value as (Composer, Int) -> Unit)
        }
}
