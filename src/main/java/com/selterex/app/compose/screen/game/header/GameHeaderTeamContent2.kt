/*
 * Repeats a GameHeaderTeam call with the stored modifier, TeamInfo, large-name flag and collapsed
 * flag. The Int given to invoke is ignored; the stored changed flags are OR-ed with 1 and passed
 * through updateChangedFlags. No default mask is stored or passed.
 */
package com.selterex.app.compose.screen.game.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.model.TeamInfo

class GameHeaderTeamContent2 /* : (Composer, Int) -> Unit */
constructor(
    @JvmField private val modifier: Modifier,
    @JvmField private val info: TeamInfo,
    @JvmField private val accommodateLargeNames: Boolean,
    @JvmField private val collapsed: Boolean,
    @JvmField private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        GameHeaderTeam(
            modifier,
            info,
            accommodateLargeNames,
            collapsed,
            p1,
            updateChangedFlags(changed or 0b1)
        )
    }
}
