/*
 * Shows the draft team filter as a list inside a modal bottom sheet. The first overload collects
 * the view model's state and ties closing, both from the close action and from the back button, to
 * hiding the sheet; clearing goes back to the view model. The second overload only lays out the
 * rows: headers stick to the top, team rows are keyed items, and spacer rows add no content but
 * can add a divider.
 */
package com.selterex.app.compose.screen.draft.filter

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import com.selterex.app.compose.screen.schedule.filter.FilterSheetScaffold
import com.selterex.app.compose.screen.schedule.filter.ScheduleFilterHeader
import com.selterex.app.compose.screen.schedule.filter.ScheduleFilterHeaderContent
import com.selterex.app.compose.screen.schedule.filter.ScheduleFilterSpacerItem
import com.selterex.app.compose.screen.schedule.filter.ScheduleFilterTeamContent
import com.selterex.app.compose.screen.schedule.filter.ScheduleFilterTeamItem
import com.selterex.app.compose.theme.localThemeColors
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DraftFilterScreen(viewModel: DraftFilterViewModel, modalBottomSheetState: ModalBottomSheetState) {
    val scope = rememberCoroutineScope()
    // hide() is a suspend call, so it runs in a coroutine scope tied to this composition; the Job
    // it returns is ignored.
    val closeScreen = { scope.launch { modalBottomSheetState.hide() } }
    val state by viewModel.state.collectAsState()

    // Back presses are taken over only while the sheet is visible; otherwise they reach the host
    // as usual.
    BackHandler(enabled = modalBottomSheetState.isVisible) { closeScreen() }

    DraftFilterScreen(
        state = state,
        onClose = { closeScreen() },
        onClear = viewModel::onClear,
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DraftFilterScreen(state: DraftFilterState, onClose: () -> Unit, onClear: () -> Unit) {
    FilterSheetScaffold(onClose = onClose, onClear = onClear) {
        LazyColumn {
            // The index is needed only so the divider check can look at the next entry.
            state.items.forEachIndexed { index, item ->
                when (item) {
                    is ScheduleFilterSpacerItem -> Unit
                    is ScheduleFilterHeader -> stickyHeader {
                        ScheduleFilterHeaderContent(item)
                    }
                    is ScheduleFilterTeamItem -> item(key = item.key) {
                        ScheduleFilterTeamContent(item, state.showFooter)
                    }
                }

                // Divider below spacer and team rows, except right before a section header
                if (state.items.getOrNull(index + 1) !is ScheduleFilterHeader &&
                    (item is ScheduleFilterSpacerItem || item is ScheduleFilterTeamItem)
                ) {
                    // Example: for [Header, Team, Team, Header, Team], dividers follow the first
                    // team and the last one, because the missing next entry counts as not a
                    // header.
                    item {
                        HorizontalDivider(color = localThemeColors.current.divider)
                    }
                }
            }
        }
    }
}
