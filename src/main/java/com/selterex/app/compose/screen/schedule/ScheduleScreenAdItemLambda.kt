package com.selterex.app.compose.screen.schedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ads2.AdPlacement
import com.selterex.app.compose.component.ad.AdView

/** List item that shows the game-list ad across the full width of the parent list. */
internal val ScheduleScreenAdItemLambda: @Composable LazyItemScope.() -> Unit = {
    AdView(
        Modifier.fillParentMaxWidth(),
        AdPlacement.GameList,
        "game-list",
        showWhileLoading = true,
        padding = 8
    )
}
