/*
 * Calls TopBarIconContainer again with the captured icon, whose first type argument is a star
 * projection. It passes changed with its low bit set through w_2.X, so 0x0 becomes 0x1.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.w_2

internal class TopBarIconContainerUpdate(
    private val icon: Function3<*, Composer, Int, Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        val capturedIcon = icon
        TopBarIconContainer(capturedIcon, composer, w_2.X(changed or 1))
    }
}
