/*
 * Renders the stat leaders detail screen from the view model's state. StatLeadersScreen attaches
 * lifecycle callbacks and collects state. On each composition it reports the title to the top bar,
 * then passes the state to StatLeadersDetailContent. That function shows either the list above a
 * bottom banner ad or a single empty message when emptyState is set.
 */
package app.data.stats

import ads2.AdPlacement
import ads2.BottomInlinePosition
import app.ui.components.AdBanner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.LifecycleCallbacksEffect
import app.schedule.items.StatLeadersItem
import app.theme.LocalAppColors
import app.ui.common.collectState
import app.scoreboard.model.PlayerScreenLink
import com.selterex.domain.model.ads.AdScreen
import app.ui.common.ContentContainer
import app.ui.message.EmptyMessage
import leaders.StatLeadersList

@Composable
internal fun StatLeadersDetailContent(
    state: StatLeadersDetailState,
    onTeamTap: (Int) -> Unit,
    onPlayerTap: (PlayerScreenLink) -> Unit
) {
    val emptyState = state.emptyState
    // A non-null emptyState is a string resource id, and it hides both the list and the ad.
    if (emptyState == null) {
        Column(
            modifier = Modifier
                .background(LocalAppColors.current.background.primary)
        ) {
            // Weight gives the list all remaining height, so the banner sits below it at the
            // bottom of the column; the two-argument callback passed here ignores its arguments.
            StatLeadersList(
                Modifier.weight(1f),
                state.items,
                state.showLogos,
                state.showHeadshots,
                true,
                { _, _ -> },
                onTeamTap,
                onPlayerTap
            )
            AdBanner(
                placement = AdPlacement.Banner,
                position = BottomInlinePosition.INSTANCE,
                screen = AdScreen.StatLeaderDetails
            )
        }
    } else {
        EmptyMessage(text = stringResource(emptyState))
    }
}

@Composable
fun StatLeadersScreen(
    viewModel: StatLeadersViewModel = hiltViewModel(),
    onTopBarStateChange: (StatLeadersItem) -> Unit,
    onTeamTap: (Int) -> Unit,
    onPlayerTap: (PlayerScreenLink) -> Unit
) {
    LifecycleCallbacksEffect(viewModel)
    val stateValue by viewModel.state.collectState()
    val value = stateValue
    // This runs during composition, so the top bar callback fires on every recomposition, not only
    // when the title changes.
    onTopBarStateChange(
        StatLeadersItem(
            value.topBarTitle
        )
    )
    ContentContainer {
        StatLeadersDetailContent(
            state = value,
            onTeamTap = onTeamTap,
            onPlayerTap = onPlayerTap
        )
    }
}
