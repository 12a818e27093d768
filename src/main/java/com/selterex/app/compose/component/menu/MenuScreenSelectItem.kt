/*
 * Reports the chosen item to onMenuTap right away, then, in a coroutine, waits 150 ms and calls
 * b() on the drawer state.
 */
package com.selterex.app.compose.component.menu

import functions.AlarmTapHandler
import functions.ZeroArgFunction
import androidx.compose.material.y_2
import app.drawer.MenuItem as MainMenuItem
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MenuScreenSelectItem(
    private val onMenuTap: AlarmTapHandler,
    private val item: MainMenuItem,
    private val scope: CoroutineScope,
    private val drawerState: y_2
) : Lambda<Unit>(0), ZeroArgFunction {

    override fun invoke() {
        onMenuTap(item)
        scope.launch {
            // delay is cancellable, so cancelling scope within the 150 ms skips b(), though
            // onMenuTap has already run.
            delay(150)
            drawerState.b()
        }
    }

}
