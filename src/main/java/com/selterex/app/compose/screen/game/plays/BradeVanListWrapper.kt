package com.selterex.app.compose.screen.game.plays

import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2

private class BradeVanListWrapper(
    private val state: BradeVanListState,
    private val onScroll: Function1<Any?, Unit>,
    private val onScrollChange: Function1<Boolean, Unit>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed bits captured at construction are reused with bit 1 forced on, and the value
     * argument is ignored, as in BradeVanTabContentWrapper.
     */
    override fun invoke(composer: Composer, value: Int) {
        BradeVanListContent(
            state = state,
            onScroll = onScroll,
            onScrollChange = onScrollChange,
            composer = composer,
            changed = w_2.X(changed or 1),
        )
    }
}
