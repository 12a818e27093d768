/*
 * Adapts onTitleTap to a no-argument Function0 object, and each invoke calls it exactly once.
 */
package com.selterex.app.compose.component.topbar.component

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class TopBarRowTitleTapLambda(
    private val onTitleTap: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onTitleTap.invoke()
    }
}
