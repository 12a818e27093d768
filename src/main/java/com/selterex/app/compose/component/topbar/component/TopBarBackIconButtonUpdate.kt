/*
 * Calls TopBarBackIconButton again with the captured onBackTap when invoked with a composer, and
 * passes changed with its lowest bit set through w_2.X, so 0x6 becomes 0x7.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.w_2

internal class TopBarBackIconButtonUpdate(
    private val onBackTap: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        val capturedOnBackTap = onBackTap
        TopBarBackIconButton(capturedOnBackTap, composer, w_2.X(changed or 1))
    }
}
