/*
 * Builds the top bar menu button body. On each pass that does not take the V() branch, it makes a
 * fresh click handler over the drawer state and coroutine scope, then gives that handler and
 * TopBarIconContents.menuIcon to TopBarIconButton.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.foundation.layout.o_2
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TopBarMenuIconBody(
    private val drawerState: DrawerState,
    private val coroutineScope: CoroutineScope
) : Function3<o_2, Composer, Int, Unit> {
    override fun invoke(
        scope: o_2,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x51) == 0x10 && (composer as ComposerImpl).C()) {
            composer.V()
        } else {
            val capturedCoroutineScope = coroutineScope
            val capturedDrawerState = drawerState
            // Each tap launches its own coroutine in coroutineScope, and the handler returns Unit
            // right away without waiting for it.
            val capturedOnClick = {
                capturedCoroutineScope.launch {
                    // Ignore taps while the drawer is still moving
                    val value = capturedDrawerState.a.n.getValue()
                    if (value != null) return@launch

                    // The target is Open only when a.c() reports Closed; any other value yields
                    // Closed. So Closed leads to the b_2.k call with Open, and Open leads to b().
                    val drawerValue = if (capturedDrawerState.a.c() == DrawerValue.Closed) DrawerValue.Open else DrawerValue.Closed

                    if (drawerValue == DrawerValue.Open) {
                        androidx.compose.material.b_2.k(capturedDrawerState.a.k.i(), capturedDrawerState.a, DrawerValue.Open)
                    } else {
                        capturedDrawerState.b()
                    }
                }
                Unit
            }
            // 3072 equals 0xc00, and no dirty bits are merged into it here.
            TopBarIconButton(onClick = capturedOnClick, modifier = null, enabled = false, content = TopBarIconContents.menuIcon, composer, 3072, 6)
        }
    }
}
