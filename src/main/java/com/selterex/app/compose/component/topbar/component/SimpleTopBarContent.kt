/*
 * Composable row content that hands the captured refreshing flag to RefreshProgress, or calls
 * composer.V() when the change check passes.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import i1.*
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class SimpleTopBarContent(
    private val refreshing: Boolean,
    private val dirty: Int
) : Lambda<Unit>(3), Function3<r0_2, j_2, Int, Unit> {
    override fun invoke(topBar: r0_2, composer: j_2, changed: Int) {
        // 81 keeps bits 0, 4 and 6, and the branch needs only bit 4 set among them, so changed 16
        // passes and 17 does not.
        if ((changed and 81) == 16 && (composer as o_2).C()) {
            composer.V()
        } else {
            // Bits 7 to 9 of dirty move down to bits 1 to 3, so dirty 448 gives (448 shr 6) and 14
            // = 6.
            RefreshProgress((dirty shr 6) and 14, 2, composer, null, refreshing)
        }
    }
}
