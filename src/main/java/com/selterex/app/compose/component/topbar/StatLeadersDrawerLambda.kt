/*
 * Supplies the navigation icon slot of the stat leaders top bar: it draws a drawer navigation icon
 * bound to the captured drawer state, unless the skip test lets the composer jump past the group.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.topbar.component.TopBarComponentsKt
import kotlin.jvm.functions.Function2

internal class StatLeadersDrawerLambda(
    private val drawerState: DrawerState,
    private val dirty: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed and recomposition may be skipped.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the captured parent dirty value masked with 14 is passed on; this lambda's
            // changed argument is used solely for the skip test.
            TopBarComponentsKt.DrawerNavigationIcon(
                drawerState,
                composer,
                dirty and 14,
            )
        }
    }
}
