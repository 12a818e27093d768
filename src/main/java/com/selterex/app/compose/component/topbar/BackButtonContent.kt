/*
 * Composable content for the top bar's back button: it skips when the composer allows, otherwise
 * it draws TopBarBackIconButton with onBackTap.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.topbar.component.TopBarBackIconButton as BackButton

internal class BackButtonContent(
    private val onBackTap: () -> Unit,
    private val dirty: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xB) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        // The shift and mask move the captured dirty flags into place; with dirty = 24, 24 shr 3 =
        // 3, and 3 and 0xE = 2.
        BackButton(onBackTap, p1, (dirty shr 3) and 0xE)
    }
}
