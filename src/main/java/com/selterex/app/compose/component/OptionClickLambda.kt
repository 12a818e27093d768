/*
 * Zero-argument click handler that forwards the captured option index to the onSelection callback.
 */
package com.selterex.app.compose.component

import kotlin.jvm.internal.Lambda

internal class OptionClickLambda(
    private val index: Int,
    private val onSelection: (Int) -> Unit
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onSelection.invoke(index)
    }
}
