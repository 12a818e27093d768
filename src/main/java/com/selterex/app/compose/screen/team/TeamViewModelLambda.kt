package com.selterex.app.compose.screen.team

import androidx.compose.runtime.Composable
import com.selterex.app.compose.component.BaseScreen

// Content shown for a page index that has no tab
internal val teamViewModelLambda: @Composable () -> Unit = {
        BaseScreen()
}
