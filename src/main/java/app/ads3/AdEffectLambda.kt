/*
 * Acts as one function object whose behavior is picked by mode, all on a shared Ref holder. Modes
 * 0 to 3 wrap the holder in a JobCancelHandle. Mode 4 collects a value from each traversed node
 * into a list. Mode 5 stores its argument. Any other mode checks a saved Bundle for a key.
 */
package app.ads3

import android.os.Bundle
import androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode
import app.functions.l_2
import h0.m0_2
import kotlin.jvm.internal.Ref
import t2.c2_2

class AdEffectLambda(
    val holder: Ref.ObjectRef<Any?>,
    val mode: Int,
) : l_2<Any, Any?> {
    override fun invoke(item: Any): Any? {
        return when (mode) {
            0 -> JobCancelHandle(holder, 0)
            1 -> JobCancelHandle(holder, 1)
            2 -> JobCancelHandle(holder, 2)
            3 -> JobCancelHandle(holder, 3)
            4 -> {
                val item = item as TraversablePrefetchStateNode
                val value = item.G
                val existing = holder.element
                @Suppress("UNCHECKED_CAST")
                val additional = (existing as MutableList<m0_2>?)
                // Appends to the list gathered so far, or starts a new one.
                val result = if (additional != null) {
                    additional.add(value)
                    additional
                } else {
                    l2.c_2.R(value)
                }
                // Writing the list back to the holder means the next call appends to it, so each
                // visited node adds exactly one entry.
                holder.element = result
                c2_2.SkipSubtreeAndContinueTraversal
            }
            5 -> {
                holder.element = item
                Unit
            }
            else -> {
                val item = item as String
                val state = holder.element
                // An empty holder counts as the key being absent, so the result is true until a
                // Bundle containing that key is stored.
                state == null || !(state as Bundle).containsKey(item)
            }
        }
    }
}
