/*
 * Packages a TeamTitle call as a (Composer, Int) lambda. A null logoResource is passed through as
 * is, and there is no defaults mask to forward.
 */
package com.selterex.app.compose.screen.game.plays.basketball

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal fun TeamTitleContent(
    modifier: Modifier, logoResource: Int?,
    teamShortName: String, teamContentDescription: String, changed: Int,
): (Composer, Int) -> Unit =
    { composer: Composer, _: Int ->
        TeamTitle(
            modifier,
            logoResource,
            teamShortName,
            teamContentDescription,
            composer,
            updateChangedFlags(changed or 0x1)
        )
    }
