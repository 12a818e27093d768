/*
 * Wraps a callback as a zero-argument lambda that calls it once per invocation.
 */
package com.selterex.app.compose.component.menu

import functions.ZeroArgFunction
import kotlin.jvm.internal.Lambda

internal class MenuItemClick(
    private val onClick: ZeroArgFunction
) : Lambda<Unit>(0), ZeroArgFunction {

    override fun invoke() {
        onClick()
    }

}
