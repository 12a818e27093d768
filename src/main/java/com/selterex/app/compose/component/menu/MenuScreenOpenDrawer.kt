/*
 * Starts a coroutine in the given scope that calls b() on the drawer state; invoke returns without
 * waiting for it.
 */
package com.selterex.app.compose.component.menu

import functions.ZeroArgFunction
import androidx.compose.material.y_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MenuScreenOpenDrawer(
    private val drawerState: y_2,
    private val scope: CoroutineScope
) : Lambda<Unit>(0), ZeroArgFunction {

    override fun invoke() {
        scope.launch {
            drawerState.b()
        }
    }

}
