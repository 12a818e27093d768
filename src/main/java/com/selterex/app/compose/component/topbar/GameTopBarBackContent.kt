/*
 * Supplies the back-button slot content. Unless the skip test passes, it shows BackButton with the
 * captured onBackTap handler.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import i1.*
import com.selterex.app.compose.component.topbar.component.BackButton
import kotlin.jvm.internal.Lambda

internal class GameTopBarBackContent(
    private val `$onBackTap`: () -> Unit,
    private val `$$dirty`: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The mask 11 keeps bits 0, 1 and 3 of changed. The test holds only when bit 1 alone of those
     * is set, as with changed = 2 or 6, and C() also returns true.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 11) == 2 && (composer as o_2).C()) {
            (composer as o_2).V()
        } else {
            val content = `$onBackTap`
            // Bits 4 to 6 of $$dirty move to bits 1 to 3, so $$dirty = 32 gives 4.
            val backChanged = `$$dirty`.shr(3).and(14)
            BackButton(
                content = content,
                `$composer` = composer,
                `$changed` = backChanged,
            )
        }
    }
}
