/*
 * Calls TopBarMenuIcon again with the captured drawerState when invoked with a composer, and
 * passes changed with its lowest bit set through w_2.X, so 0x2 becomes 0x3.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.w_2

internal class TopBarMenuIconUpdate(
    private val drawerState: DrawerState,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        val capturedDrawerState = drawerState
        TopBarMenuIcon(capturedDrawerState, composer, w_2.X(changed or 1))
    }
}
