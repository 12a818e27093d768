/*
 * Cleans up a back-handler registration when its effect leaves composition: kinds 3 and 4 remove
 * the OnBackPressedCallback held in value, and every other kind does nothing.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult

/**
 * The onDispose of an effect (R8 merged several under this name), by [kind]: 3 and 4 (BackHandler,
 * PredictiveBackHandler) remove the back callback [value] from its dispatcher.
 */
class a(@JvmField val value: Any?, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            3, 4 -> (value as OnBackPressedCallback).remove()
        }
    }
}
