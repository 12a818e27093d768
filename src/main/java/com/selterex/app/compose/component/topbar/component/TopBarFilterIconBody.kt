/*
 * Shows the top bar filter button by giving the stored onScheduleFilterTap and
 * TopBarIconContents.filterIcon to TopBarIconButton, unless changed masked with 0x51 equals 0x10
 * and the composer's C() is true, which leads to V() instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.component.topbar.component

import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import i1.*
import kotlin.jvm.functions.Function3

internal class TopBarFilterIconBody(
    private val onScheduleFilterTap: () -> Unit,
    private val dirty: Int
) : Function3<o_2, Composer, Int, Unit> {
    override fun invoke(
        scope: o_2,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x51) == 0x10 && (composer as ComposerImpl).C()) {
            composer.V()
        } else {
            val capturedOnScheduleFilterTap = onScheduleFilterTap
            // Only dirty's 0xe bits pass through, joined with 0xc00, so dirty 0x4 gives 0xc04.
            TopBarIconButton(onClick = capturedOnScheduleFilterTap, modifier = null, enabled = false, content = TopBarIconContents.filterIcon, composer, dirty and 0xe or 0xc00, 6)
        }
    }
}
