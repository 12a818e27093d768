/*
 * Composes the team list screen. The route reads the list state and the current team header from
 * the view model and passes them down through a column holding an optional header, a scrolling
 * list with one row per team, and a bottom banner ad. Row taps and alarm taps go back up to the
 * caller's callbacks, while a header tap goes to the view model. The list jumps to the top
 * whenever a header with a new non-blank id appears.
 */
package app.teamlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ads.AdPlacement
import com.selterex.domain.model.ads.AdType
import ads2.BottomInlinePosition
import app.alarm.AlarmStateIcon
import app.apparel.ApparelIcon
import app.favorite.FavoriteStateIcon
import app.header.TeamListHeader
import app.header.TeamListHeaderView
import app.schedule.items.AlarmState
import app.settings2.TeamSelectionStore
import app.theme.ThemeProvider
import app.theme.surface
import app.tickets.TicketIcon
import app.ui.common.AppImage
import app.ui.common.collectState
import app.ui.common.ScreenContainer
import app.ui.viewmodel.BindViewModel
import com.selterex.app.model.TeamNameText
import com.selterex.domain.model.ads.AdScreen

/**
 * Draws the scrolling list with one TeamListItemRow per item, all sharing the state's showLogos
 * flag and the same two tap callbacks.
 */
@Composable
fun TeamListContent(
    modifier: Modifier,
    state: TeamListState,
    currentTeam: TeamListHeader?,
    onTeamTap: (TeamListItem) -> Unit,
    onAlarmTap: (AlarmState) -> Unit
) {

    val listState = rememberLazyListState()

    // Restart the list effect whenever a header with a non-blank id is shown
    if (!currentTeam?.id.isNullOrBlank()) {
        // Keyed on the id, so the effect relaunches only when the id changes. A null or blank id
        // removes the effect, and a later non-blank id runs it again.
        LaunchedEffect(currentTeam?.id) {
            listState.scrollToItem(0)
        }
    }

    LazyColumn(
        modifier = modifier,
        state = listState
    ) {

        // No key is given, so rows are tracked by their position in the list.
        items(state.items) { item ->

            TeamListItemRow(
                item = item,
                showLogos = state.showLogos,
                onTeamTap = onTeamTap,
                onAlarmTap = onAlarmTap
            )

        }

    }

}

/**
 * Stacks the optional header, the list and a bottom banner ad on the theme's primary surface
 * colour.
 */
@Composable
fun TeamListWithAd(
    state: TeamListState,
    currentTeam: TeamListHeader?,
    onTeamTap: (TeamListItem) -> Unit,
    onCurrentTeamTap: (TeamListHeader) -> Unit,
    onAlarmTap: (AlarmState) -> Unit
) {

    Column(
        modifier = Modifier.background(ThemeProvider.current.surface.primary)
    ) {

        if (currentTeam != null) {
            TeamListHeaderView(currentTeam, onClick = onCurrentTeamTap)
        }

        // Weight 1 lets the list fill whatever height the header and banner leave, so both of them
        // stay fully visible.
        TeamListContent(
            modifier = Modifier.weight(1f),
            state = state,
            currentTeam = currentTeam,
            onTeamTap = onTeamTap,
            onAlarmTap = onAlarmTap
        )

        AdPlacement(
            adType = AdType.Banner,
            position = BottomInlinePosition.INSTANCE,
            adScreen = AdScreen.TeamList
        )

    }

}

/**
 * Gets the view model from Hilt by default, binds it, and forwards team and alarm taps to the
 * caller.
 */
@Composable
fun TeamListRoute(
    viewModel: TeamSelectionViewModel = hiltViewModel(),
    onTeamTap: (TeamListItem) -> Unit,
    onAlarmTap: (AlarmState) -> Unit
) {

    BindViewModel(viewModel)

    val state = viewModel.teamsFlow.collectState().value
    val currentTeam = viewModel.currentTeam.collectState().value

    ScreenContainer {

        TeamListWithAd(
            state = state,
            currentTeam = currentTeam,
            onTeamTap = onTeamTap,
            onCurrentTeamTap = { viewModel.onCurrentTeamTap(it) },
            onAlarmTap = onAlarmTap
        )

    }

    LocalLifecycleOwner.current.lifecycle.addObserver(viewModel)

}

@Composable
fun TeamListItemRow(
    item: TeamListItem,
    showLogos: Boolean,
    onTeamTap: (TeamListItem) -> Unit,
    onAlarmTap: (AlarmState) -> Unit
) {

    // The row spans the full width and its height wraps to the content. Clickable comes before
    // padding, so the padded edges are tappable too.
    Row(modifier = Modifier
        .fillMaxSize()
        .wrapContentHeight()
        .clickable { onTeamTap(item) }
        .padding(start = 16.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
        verticalAlignment = Alignment.CenterVertically ) {

        if (showLogos) {

            // Logo size follows the text scale
            val logoSize = with(LocalDensity.current) { 22.sp.toDp() }

            // A missing logo leaves a spacer of the same size, so team names stay aligned with
            // rows that have a logo.
            item.logoResource?.let {

                AppImage(
                    painterResource(it),
                    null,
                    Modifier.padding(end = 8.dp).size(logoSize),
                    null,
                    null,
                    0f
                )

            } ?: Spacer(Modifier.padding(end = 8.dp).size(logoSize))

        }

        TeamNameText(
            teamName = item.teamName,
            modifier = Modifier.weight(1f),
            minFontSize = 13.sp,
            fontSize = 17.sp,
            lineHeight = 16.5.sp
        )

        FavoriteStateIcon(item.favoriteState, null)

        AlarmStateIcon(
            state = item.alarmState,
            onClick = onAlarmTap
        )

        // Only one trailing status icon is shown: apparel when showApparel is set, otherwise
        // tickets. Either state may be null.
        if (item.showApparel) {
            ApparelIcon(null, item.apparelState)
        } else {
            TicketIcon(null, item.ticketState)
        }

    }

}
