/*
 * Packages a HockeyPlayRow call, with its includeDivider flag, as a (Composer, Int) lambda that
 * reuses the captured arguments and ignores the Int it is given.
 */
package com.selterex.app.compose.screen.game.plays.hockey

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.game.plays.HockeyPlayItem

internal fun HockeyPlayRowContent(
    state: HockeyPlayItem, modifier: Modifier,
    includeDivider: Boolean, changed: Int, defaults: Int,
): (Composer, Int) -> Unit =
    { composer: Composer, _: Int ->
        HockeyPlayRow(
            state,
            modifier,
            includeDivider,
            composer,
            updateChangedFlags(changed or 0x1),
            defaults
        )
    }
