/*
 * Recomposition callback for a single draft pick card: it calls DraftPickCard again with the
 * captured pick and changed mask.
 */
package com.selterex.app.compose.screen.draft.pick

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Recompose callback that re-invokes DraftPickCard with the captured arguments
internal class DraftPickScreenLambda4(
    val pick: DraftPickDisplay,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // As in the screen callback, the lowest bit of the captured mask is set before
        // updateChangedFlags.
        DraftPickCard(
            pick = pick,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
        )
    }
}
