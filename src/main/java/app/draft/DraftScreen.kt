/*
 * Renders the draft board from a view model: DraftScreen collects two flows, passes one to the top
 * bar callback, and uses the other to choose between an empty message and the pick list.
 * DraftPicksContent stacks three parts: an optional on-the-clock header, a lazy list of round
 * headers and pick rows, and a bottom banner ad. PickDetails, PickCard and PickSummary each draw a
 * team logo when a resource is set, and each builds multi-line annotated text. PickText lays out
 * the text part of every pick card row. Taps go back up through one onPickTapped callback, which
 * carries the pick and its player; the player may be null.
 */
package app.draft

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import ads2.AdPlacement
import ads2.BottomInlinePosition
import app.theme.LocalAppColors
import app.schedule.items.DraftItem
import app.ui.common.ContentContainer
import app.ui.common.ObserveLifecycle
import app.ui.common.ScreenLambdaEmpty
import app.ui.components.AdBanner
import app.ui.components.AppLazyColumn
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.ads.AdScreen

/**
 * Top-level Draft screen.
 */

@Composable
fun DraftScreen(
    viewModel: DraftViewModel = hiltViewModel(),
    onTopBarStateChange: (DraftItem) -> Unit,
    onDraftPickTap: (Pick, Player?) -> Unit
) {
    ObserveLifecycle(viewModel)
    // Despite the names, loading yields the DraftItem handed to the top bar, and message yields
    // the DraftScreenState that chooses the body.
    val response by viewModel.loading.collectAsState()
    val state by viewModel.message.collectAsState()

    // This call runs directly in composition, so the callback fires on every recomposition of
    // DraftScreen, not only when the item changes, and it should tolerate repeated calls.
    onTopBarStateChange(response)

    when (val s = state) {
         is DraftScreenState.EmptyMessage -> ScreenLambdaEmpty(message = s.message)
        is DraftScreenState.Content -> {
            ContentContainer {
                DraftPicksContent(state = s, onPickTapped = onDraftPickTap)
            }
        }
    }
}


@Composable
fun DraftPicksContent(
    state: DraftScreenState.Content,
    onPickTapped: (Pick, Player?) -> Unit,
) {
    // remember keeps only the first initialIndex, so a later Content with a different index does
    // not scroll the list. The index counts round headers as items: with 32 picks in round 1, its
    // header is item 0, its picks are items 1 to 32, and round 2's header is item 33.
    val listState = rememberLazyListState(state.initialIndex)
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background.primary),
    ) {
        // The clock header is drawn only when the state has one, and it sits outside the list, so
        // it stays fixed while the picks scroll.
        state.clock?.let { PickDetails(clock = it, onPickTapped = onPickTapped) }

        // weight(1f) gives the list whatever height the clock header and the ad banner leave, so
        // neither of them is pushed off screen.
        AppLazyColumn(modifier = Modifier.weight(1f), state = listState) {
            // Each round adds one header item followed by one item per pick, in the order the
            // rounds appear in state.rounds.
            state.rounds.forEach { round ->
                item { RoundHeader(round) }
                items(round.picks) { pick -> PickCard(pick, onPickTapped = onPickTapped) }
            }
        }

        AdBanner(
            placement = AdPlacement.Banner,
            position = BottomInlinePosition.INSTANCE,
            screen = AdScreen.Draft
        )
    }
}

@Composable
fun PickDetails(clock: Clock, onPickTapped: (Pick, Player?) -> Unit) {
    Row(
        modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val currentPick = clock.currentPick
        // When no logo resource is set, the Image is skipped entirely and the text takes the whole
        // row.
        currentPick.teamLogoResource?.let { logoRes ->
            Image(
                painter = painterResource(logoRes),
                contentDescription = "",
                modifier = Modifier.size(86.dp)
            )
        }
        val onClock = buildAnnotatedString {
            // pickIsIn chooses only the status line; both cases then show the team name and the
            // round/pick line in the smaller medium style.
            if (currentPick.pickIsIn) {
                append(stringResource(R.string.draft_pick_is_in))
            } else {
                append(stringResource(R.string.draft_on_clock))
            }
            append("\n")
            withStyle(SpanStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium)) {
                append(currentPick.teamName + "\n")
                // The draft_round_pick string is formatted with round as the first argument and
                // roundPick as the second.
                append(stringResource(R.string.draft_round_pick, currentPick.round, currentPick.roundPick))
            }
        }
        Text(
            text = onClock,
            modifier = Modifier.fillMaxWidth().padding(end = 24.dp),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
    // Only the previous pick is tappable here, and it forwards pick.player even when that player
    // is null, unlike PickCard, which needs a player before a tap is allowed.
    clock.lastPick?.let { pick ->
        HorizontalDivider(color = LocalAppColors.current.background.divider)
        PickSummary(
            modifier = Modifier.clickable { onPickTapped(pick, pick.player) },
            pick = pick,
            title = "Previous Pick"
        )
    }
    // The next pick gets no click modifier, so tapping it does nothing.
    clock.nextPick?.let { pick ->
        HorizontalDivider(color = LocalAppColors.current.background.divider)
        PickSummary(
            pick = pick,
            title = "Next Pick"
        )
    }
}

@Composable
fun RoundHeader(round: Round) {
    val text = buildAnnotatedString {
        append(stringResource(R.string.draft_round, round.number))
        val starts = round.starts
        // The start text goes on a second, smaller line only when it is non-null and not blank;
        // otherwise the header is a single line.
        if (!starts.isNullOrBlank()) {
            withStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
                append("\n$starts")
            }
        }
    }
    Text(
        text = text,
        modifier = Modifier
            .background(LocalAppColors.current.background.divider)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = LocalAppColors.current.text.primary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )
}

@Composable
fun PickCard(
    pick: Pick,
    onPickTapped: (Pick, Player?) -> Unit,
) {
    Column {
        // Only picks that already have a player can be tapped
        val clickModifier = if (pick.player != null) {
            Modifier.clickable { onPickTapped(pick, pick.player) }
        } else {
            Modifier
        }
        // then(clickModifier) comes before padding, so the tappable area includes the 8dp padding
        // around the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .then(clickModifier)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val number = buildAnnotatedString {
                append(pick.roundPick.toString())
                // From round 2 on, the overall number appears under the in-round number in the
                // secondary color; round 1 rows show only roundPick. For example, round 2, pick 5
                // with overallPick 37 shows 5 above 37.
                if (pick.round > 1) {
                    withStyle(SpanStyle(color = LocalAppColors.current.text.secondary, fontSize = 14.sp)) {
                        append("\n${pick.overallPick}")
                    }
                }
            }
            Text(
                text = number,
                modifier = Modifier.wrapContentHeight().width(34.dp),
                color = LocalAppColors.current.text.primary,
                fontSize = 17.sp,
                textAlign = TextAlign.Center
            )
            pick.teamLogoResource?.let { logoRes ->
                Image(
                    painter = painterResource(logoRes),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(with(LocalDensity.current) { 32.sp.toDp() })
                )
            }
            PickText(pick)
        }
        HorizontalDivider(color = LocalAppColors.current.background.divider)
    }
}

@Composable
fun PickSummary(
    modifier: Modifier = Modifier,
    pick: Pick,
    title: String,
) {
    // The caller's modifier is applied before the padding, so the previous pick's click area
    // includes that padding.
    Row(
        modifier = modifier
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        pick.teamLogoResource?.let { logoRes ->
            Image(
                painter = painterResource(logoRes),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(with(LocalDensity.current) { 32.sp.toDp() })
            )
        }
        val teamText = buildAnnotatedString {
            withStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)) {
                append("$title\n")
            }
            append(pick.teamName)
            val fromTeamName = pick.fromTeamName
            // A non-blank fromTeamName adds a smaller second line that starts with the escaped
            // symbol; a null or blank value adds nothing.
            if (!fromTeamName.isNullOrBlank()) {
                withStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
                    append("\n\u21c6\ufe0e $fromTeamName")
                }
            }
        }
        Text(
            text = teamText,
            modifier = Modifier.wrapContentHeight().padding(start = 16.dp),
            color = LocalAppColors.current.text.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        pick.player?.let { player ->
            val playerText = buildAnnotatedString {
                append(player.name)
                // listOfNotNull drops nulls before joining: position QB with a null school gives
                // QB, and both values set gives them joined by the bullet. When both are null the
                // result is empty and no second line is added.
                val list = listOfNotNull(player.position, player.school).joinToString(" • ")
                if (list.isNotBlank()) {
                    withStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)) {
                        append("\n$list")
                    }
                }
            }
            Text(
                text = playerText,
                modifier = Modifier.padding(start = 30.dp).wrapContentHeight().weight(1f),
                color = LocalAppColors.current.text.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * The receiver is RowScope so that this Text can use weight(1f) and fill the width left by the
 * number column and the logo.
 */
@Composable
fun RowScope.PickText(pick: Pick) {
    val teamName = pick.teamName
    val fromTeamName = pick.fromTeamName
    val text = buildAnnotatedString {
        // With a player, the player's name is the bold first line and the team moves down to a
        // smaller secondary line. Without a player, the run branch makes the team name itself the
        // bold text.
        pick.player?.let { player ->
            append(player.name)
            val list = listOfNotNull(player.position, player.school).joinToString(" • ")
            if (list.isNotBlank()) {
                withStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)) {
                    append("\n$list")
                }
            }
            withStyle(
                SpanStyle(
                    color = LocalAppColors.current.text.secondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            ) {
                append("\n$teamName")
                if (!fromTeamName.isNullOrBlank()) {
                    // Only the symbol shrinks to 11sp; fromTeamName stays in the 14sp secondary
                    // style on the same line as the team.
                    withStyle(SpanStyle(fontSize = 11.sp)) {
                        append(" \u21c6\ufe0e ")
                    }
                    append(fromTeamName)
                }
            }
        } ?: run {
            // This branch runs for picks without a player, matching PickSummary's team layout,
            // with the source team on its own line.
            append(teamName)
            if (!fromTeamName.isNullOrBlank()) {
                withStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
                    append("\n\u21c6\ufe0e $fromTeamName")
                }
            }
        }
    }
    Text(
        text = text,
        modifier = Modifier.padding(start = 20.dp).wrapContentHeight().weight(1f),
        color = LocalAppColors.current.text.primary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
