/*
 * Packages a FootballPlayRow call as a (Composer, Int) lambda. The Int argument is ignored, and
 * the captured changed value is ORed with 0x1 and then passed through updateChangedFlags.
 */
package com.selterex.app.compose.screen.game.plays.football

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.game.plays.FootballPlayItem

internal fun FootballPlayRowContent(
    state: FootballPlayItem, modifier: Modifier,
    includeDivider: Boolean, changed: Int, defaults: Int,
): (Composer, Int) -> Unit =
    { composer: Composer, _: Int ->
        FootballPlayRow(
            state,
            modifier,
            includeDivider,
            composer,
            updateChangedFlags(changed or 0x1),
            defaults
        )
    }
