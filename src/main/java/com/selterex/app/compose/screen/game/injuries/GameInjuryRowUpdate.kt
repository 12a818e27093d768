/*
 * Captures the row state, the headshot flag and the changed flags of a GameInjuryRow call.
 * Invoking it calls GameInjuryRow again with the same arguments, with the flags ORed with 1 and
 * passed through updateChangedFlags.
 */
package com.selterex.app.compose.screen.game.injuries

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Re-invokes the injury row on recomposition. */
internal class GameInjuryRowUpdate(
    private val state: InjuryRowState,
    private val showHeadshots: Boolean,
    private val `$$changed`: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        `$force`: Int,
    ) {
        GameInjuryRow(state, showHeadshots, composer, updateChangedFlags(`$$changed` or 1))
    }
}
