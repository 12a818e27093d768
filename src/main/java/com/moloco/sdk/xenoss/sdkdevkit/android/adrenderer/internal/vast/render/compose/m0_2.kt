/*
 * Disposes composition effects by kind, reading the untyped slots a, b and c with the casts that
 * kind needs. A slot holding another type throws ClassCastException here. Kinds other than 1, 2
 * and 4 do nothing on dispose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import kotlin.jvm.internal.Ref

/**
 * The onDispose of an effect (R8 merged several under this name), by [kind]:
 * 1 (DialogHost): the dialog navigator [a] completes the transition of entry [b], which leaves the
 *   dialogs-to-dispose list [c];
 * 2 (SaveableStateHolder's provider): the registry [c] of key [b] saves its values into the holder [a]
 *   (dropped when empty) and leaves the holder's registries;
 * 4 (LifecycleResumeEffect): the observer [b] leaves owner [a]'s lifecycle; a pending pause effect [c] runs.
 */
class m0_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val kind: Int,
) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            1 -> {
                (a as DialogNavigator).onTransitionComplete(b as NavBackStackEntry)
                (c as MutableList<Any?>).remove(b)
            }
            2 -> {
                val holder = a as r1.d_2
                val saved = (c as SaveableStateRegistry).performSave()
                // An empty save removes the key instead of storing an empty map, so the holder
                // keeps entries only for keys that actually saved values.
                if (saved.isEmpty()) holder.a_4.remove(b) else holder.a_4[b] = saved
                // The registry is dropped from holder.b only after performSave, so its values are
                // captured before the holder forgets it.
                holder.b.remove(b)
            }
            4 -> {
                (a as LifecycleOwner).lifecycle.removeObserver(b as LifecycleEventObserver)
                // This is the same slot handling as the lifecycle observer's kind 2. Because the
                // observer is removed first, no later ON_PAUSE can run the pending pause effect a
                // second time.
                val result = c as Ref.ObjectRef<Any?>
                (result.element as LifecyclePauseOrDisposeEffectResult?)?.runPauseOrOnDisposeEffect()
                result.element = null
            }
        }
    }
}
