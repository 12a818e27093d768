/*
 * Connects lifecycle events to a resume and pause effect pair. On ON_RESUME it runs the effect
 * function in c with the scope in a, and parks the pause result it returns in the shared ObjectRef
 * b. On ON_PAUSE it runs that result's pause effect and empties the slot. m0_2's kind 4 reads an
 * ObjectRef the same way when it is disposed.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlin.jvm.internal.Ref

/**
 * A lifecycle observer (R8 merged several under this name), by [kind]: 2 (LifecycleResumeEffect) runs the
 * effect [c] in scope [a] on resume, keeping its pause effect in [b], and runs that on pause.
 */
class e_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val kind: Int,
) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only kind 2 is handled; with any other kind, every event is ignored.
        when (kind) {
            2 -> {
                val result = b as Ref.ObjectRef<Any?>
                when (event) {
                    Lifecycle.Event.ON_RESUME -> result.element = (c as (Any?) -> Any?)(a as LifecycleResumePauseEffectScope)
                    Lifecycle.Event.ON_PAUSE -> {
                        (result.element as LifecyclePauseOrDisposeEffectResult?)?.runPauseOrOnDisposeEffect()
                        // Clearing the slot turns a second ON_PAUSE into a no-op, so the pause
                        // effect never runs twice for one resume.
                        result.element = null
                    }
                    else -> {}
                }
            }
        }
    }
}
