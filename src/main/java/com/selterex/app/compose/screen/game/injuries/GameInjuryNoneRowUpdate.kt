/*
 * Holds the changed flags of a GameInjuryNoneRow call, so Compose can call the row again later
 * with those flags passed through updateChangedFlags with the lowest bit set.
 */
package com.selterex.app.compose.screen.game.injuries

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Re-invokes the "no injuries" row on recomposition. */
internal class GameInjuryNoneRowUpdate(
    private val `$$changed`: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        `$force`: Int,
    ) {
        GameInjuryNoneRow(composer, updateChangedFlags(`$$changed` or 1))
    }
}
