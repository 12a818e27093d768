/*
 * Recomposition callback for the draft pick screen: when Compose invokes it with a composer, it
 * calls DraftPickScreen again using the view model, top bar callback and changed mask it captured.
 */
package com.selterex.app.compose.screen.draft.pick

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import topbar.TopBarState

// Recompose callback that re-invokes DraftPickScreen with the captured arguments
internal class DraftPickScreenLambda2(
    val viewModel: DraftPickViewModel,
    val onTopBarStateChange: (TopBarState) -> Unit,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming flags argument is not read; only the captured mask is forwarded.
     */
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // The captured mask gets its lowest bit set before passing through updateChangedFlags.
        DraftPickScreen(
            viewModel = viewModel,
            onTopBarStateChange = onTopBarStateChange,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
        )
    }
}
