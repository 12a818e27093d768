/*
 * Holds the arguments of a GameMatchupList call and repeats that call with the same state and
 * builder each time it is invoked.
 */
package com.selterex.app.compose.screen.game.matchup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2

internal class GameMatchupTabRestartState(
    private val state: ListState,
    private val onScroll: (LazyListScope) -> Unit,
    private val changed: Int,
    ) : (Composer, Int) -> Unit {
        /**
         * The incoming flags are ignored, and the saved changed value goes through w_2.X instead,
         * with its lowest bit set.
         */
        override fun invoke(composer: Composer, flags: Int) { GameMatchupList(state, onScroll, composer, w_2.X(changed or 1)) }
    }
