/*
 * Renders a game's plays and its header and stat rows with Jetpack Compose, all coloured from the
 * theme palette. BaseballPlayDetailsScreen collects the view model's UI state in a lifecycle-aware
 * way. It shows an error view for a message state, or a scrolling list of plays for a game state.
 * ClickableFillBox turns each play into a PlayItem and marks the final one. A tap on a play
 * travels back up as that play, and the screen forwards it together with its view model.
 * StatsSection, InfoRow and ScoreHeader are separate header-style rows, and SectionTitle gives
 * StatsSection its fixed-width value cells.
 */
package app.gamescores

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.RemoteImage
import app.common.ScrollableList
import app.feedback.ErrorView
import app.layout.ContentContainer
import app.scoreboard.ScoreBox
import app.scoreboard.ScoreChange
import app.teams.TeamLogo
import app.text.resolveText
import app.theme.LocalThemePalette
import app.util.AppHelpers

/**
 * Draws one play as a title row, with a score change when both scores exist, and the description
 * below it. A divider follows the play. The team logo is drawn only when isLast is true.
 */
@Composable
public fun PlayItem(
    modifier: Modifier,
    item: TaskState,
    isLast: Boolean,
    onPlayDetailsTap: (TaskState) -> Unit,
) {
    // Copying the scores into locals lets the null check further down smart-cast both of them to
    // non-null for ScoreChange.
    val awayScore = item.awayScore
    val homeScore = item.homeScore

    // Only plays that carry an id open the play details
    val clickModifier = if (item.playId != null) {
        Modifier.clickable { onPlayDetailsTap(item) }
    } else {
        Modifier
    }

    // The caller's modifier and the click handler come before the padding, so the padded margin is
    // part of the tap target as well.
    Column(
        modifier = modifier
            .then(clickModifier)
            .padding(start = 8.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row {
            // Only the final play in the list gets the 32dp logo, aligned to the top of the text
            // column.
            if (isLast) {
                RemoteImage(
                    item.logoUrl ?: "",
                    Modifier
                        .align(Alignment.Top)
                        .padding(top = 3.dp, end = 2.dp)
                        .size(32.dp)
                )
            }
            Column(modifier = Modifier.padding(start = 4.dp)) {
                Row {
                    // With weight 1f the title takes all width the score change leaves, so long
                    // titles wrap instead of pushing the score off the row.
                    Text(
                        text = item.title,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 2.dp),
                        color = LocalThemePalette.current.text.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Both scores must be present: a play with away 3 and home null shows no score
                    // change at all.
                    if (homeScore != null && awayScore != null) {
                        ScoreChange(
                            Modifier.padding(top = 0.dp, end = 1.dp),
                            item.scoreLabel,
                            awayScore,
                            homeScore,
                            item.awayHighlight,
                            item.homeHighlight,
                        )
                    }
                }
                Text(
                    text = item.description,
                    color = LocalThemePalette.current.text.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 17.sp,
                )
            }
        }
    }
    // The divider is emitted after the Column rather than inside it, so it sits outside the
    // padding and the clickable area.
    HorizontalDivider(color = LocalThemePalette.current.divider)
}

/**
 * Picks the view from the collected state: a message state is resolved to text for ErrorView, and
 * a game state fills the content container with the play list.
 */
@Composable
fun BaseballPlayDetailsScreen(
    viewModel: GameScoresViewModel,
    onBaseballPlayDetailsTap: (GameScoresViewModel, TaskState) -> Unit,
) {
    val state by AppHelpers.collectWithLifecycle(viewModel.uiState)

    when (val current = state) {
        is MessageResource -> {
            ErrorView(resolveText(current.message))
        }
        is GameState -> {
            ContentContainer {
                // The play-level callback is adapted here so the screen-level handler also
                // receives the view model.
                ClickableFillBox(current) { play ->
                    onBaseballPlayDetailsTap(viewModel, play)
                }
            }
        }
    }
}

@Composable
public fun ClickableFillBox(
    state: GameState,
    onPlayDetailsTap: (TaskState) -> Unit,
) {
    ScrollableList(Modifier.fillMaxSize()) {
        // Only the item whose index equals lastIndex is flagged. With 5 plays, index 4 gets isLast
        // true and indices 0 to 3 get false. An empty plays list renders no rows.
        itemsIndexed(state.plays) { index, play ->
            PlayItem(Modifier, play, index == state.plays.lastIndex, onPlayDetailsTap)
        }
    }
}

/**
 * Lays out a title that fills the row, followed by the away value and then the home value. Both
 * values are centred in 32dp cells.
 */
@Composable
public fun StatsSection(
    state: TeamState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(LocalThemePalette.current.background.secondary)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = state.title,
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(end = 10.dp),
            color = LocalThemePalette.current.text.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
        )
        // The modifier parameter is applied to the two value cells, not to the row. The away cell
        // adds 6dp on each side, so it occupies 44dp against the home cell's 32dp.
        SectionTitle(modifier.padding(horizontal = 6.dp), state.awayValue)
        SectionTitle(modifier, state.homeValue)
    }
}

/**
 * Shows a semibold title that takes the free width, with the team logo at the right end of the
 * row.
 */
@Composable
public fun InfoRow(
    state: ScoreListBuilder,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(LocalThemePalette.current.background.secondary)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = state.title,
            modifier = Modifier.weight(1f),
            color = LocalThemePalette.current.text.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // The logo size is given in sp and converted through the current density, so it grows and
        // shrinks with the user's font scale like the text does.
        TeamLogo(
            Modifier.padding(start = 8.dp),
            state.logoUrl,
            state.teamColor,
            state.teamAbbreviation,
            with(LocalDensity.current) { 22.sp.toDp() },
            14.sp,
        )
    }
}

/**
 * Builds the play header: a logo column, then the title with away and home score boxes, then the
 * description with an optional bold detail line, closed by a divider.
 */
@Composable
fun ScoreHeader(
    state: GameUiState,
    modifier: Modifier,
) {
    // Local copies allow the score null check below to smart-cast to non-null before toString is
    // called.
    val detail = state.detail
    val homeScore = state.homeScore
    val awayScore = state.awayScore

    Column(modifier = modifier) {
        Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp)) {
            // The logo column width is 38sp converted to dp, so the logo keeps its size relative
            // to the text under font scaling.
            TeamLogo(
                Modifier
                    .fillMaxHeight()
                    .width(with(LocalDensity.current) { 38.sp.toDp() }),
                state.logoUrl,
                state.teamColor,
                state.teamAbbreviation,
                with(LocalDensity.current) { 24.sp.toDp() },
                14.sp,
                FontWeight.SemiBold,
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 1.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = state.title,
                        modifier = Modifier.weight(1f),
                        color = LocalThemePalette.current.text.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Exactly one box receives true for the flag. The away box gets it when
                    // isHomeScoring is false, and the home box gets it when isHomeScoring is true.
                    if (awayScore != null && homeScore != null) {
                        ScoreBox(
                            Modifier
                                .padding(start = 6.dp, end = 6.dp, bottom = 1.dp)
                                .width(32.dp),
                            awayScore.toString(),
                            !state.isHomeScoring,
                        )
                        ScoreBox(
                            Modifier
                                .padding(bottom = 1.dp)
                                .width(32.dp),
                            homeScore.toString(),
                            state.isHomeScoring,
                        )
                    }
                }
                // The optional detail goes on its own line below the description
                val text = buildAnnotatedString {
                    append(state.description)
                    // A null, empty or whitespace-only detail is skipped. With description "Single
                    // to left" and detail "2 RBI", the text is "Single to left" followed by a bold
                    // second line "2 RBI".
                    if (!detail.isNullOrBlank()) {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append("\n$detail")
                        }
                    }
                }
                Text(
                    text = text,
                    color = LocalThemePalette.current.text.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 17.sp,
                )
            }
        }
        HorizontalDivider(color = LocalThemePalette.current.divider)
    }
}

/**
 * Renders a bold 12sp value centred in a 32dp-wide cell. The caller's modifier comes before the
 * width, so any padding the caller adds sits outside the 32dp.
 */
@Composable
public fun SectionTitle(
    modifier: Modifier,
    title: String,
) {
    Text(
        text = title,
        modifier = modifier
            .wrapContentHeight()
            .width(32.dp),
        color = LocalThemePalette.current.text.primary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}
