/*
 * A DisposableEffectResult whose dispose delegates to a(), so implementers only supply a().
 */
package app.functions2

import androidx.compose.runtime.DisposableEffectResult

/** Minified name of androidx.compose.runtime.DisposableEffectResult: its dispose() is `a()` in the callers. */
interface h0_2 : DisposableEffectResult {
    fun a()

    override fun dispose() = a()
}
