/*
 * Renders a team's schedule in Compose, either as a list of game rows or as a calendar of week
 * headers and day cells, and builds the status text each game row shows. TeamScheduleScreen
 * collects the view model's uiState and hands it to TeamScheduleContent. TeamScheduleContent wraps
 * ScheduleList either in a pane with a schedule type toggle or in a plain surface. ScheduleList
 * lays out one GameRow per entry, and each GameRow combines OpponentView, GameStatusView and
 * GameDetailsView. The suspend function buildGameStatusInfo produces the GameStatusInfo whose
 * alarm, text and label GameStatusView reads. All colors come from LocalAppColors.
 */
package app.teamschedule

import alarm.AlarmId
import app.schedule.items.AlarmState
import alarmui.AlarmBellButton
import android.support.v4.media.session.d
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.alarm.alarmKey
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.game.isCompleteCancelledPostponedOrForfeit
import com.selterex.domain.model.game.isGame2
import com.selterex.domain.model.game.isTimeTBD
import com.selterex.domain.model.game.startDate
import com.selterex.domain.model.game.startDay
import com.selterex.domain.model.schedule.ScheduleWeek
import details.BroadcastInfo
import details.GameDetailsText
import gameformat.gameLabel
import gameformat.resultColor
import gameformat.resultTextRes
import lists.ScrollReportingLazyColumn
import richtext.appendOnNewLine
import schedule.ScheduleStrings
import schedule.ScoreSpoilers
import screen.SchedulePane
import screen.ScheduleSurface
import team.TeamLabel
import theme.LocalAppColors
import widgets.LabelText
import widgets.StatusText

/**
 * Draws the week label on its own line, with the day names below it in a row. Each day name takes
 * an equal share of the width, the same weight(1f) that WeekRowView gives its cells.
 */
@Composable
fun WeekHeaderView(header: WeekHeader) {
    Column(Modifier.background(LocalAppColors.current.surface.background, RectangleShape)) {
        Text(
            text = header.label,
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 12.dp, top = 4.dp, bottom = 1.dp),
            color = LocalAppColors.current.text.primary,
            fontSize = 14.5.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
        )
        Row {
            header.days.forEach { day ->
                Text(
                    text = day,
                    modifier = Modifier.weight(1f).wrapContentHeight().padding(vertical = 7.dp),
                    color = LocalAppColors.current.text.primary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Draws one calendar row with a fixed 68dp height per cell. Each cell stacks a day number (top
 * left), a badge (top right) and a centered text block. A cell with several games also holds its
 * own popup menu for choosing one of them.
 */
@Composable
fun WeekRowView(row: WeekRow, onGameTap: (Game) -> Unit) {
    Row {
        row.cells.forEach { cell ->
            var showGames by remember { mutableStateOf(false) }
            val number = cell.number
            val score = cell.score
            val subtitle = cell.subtitle
            val title = cell.title
            val result = cell.result
            // Cells with no day number use the plain cell color, and numbered cells use the
            // numbered-cell color.
            val cellBackground = if (number == null) {
                LocalAppColors.current.calendar.cell
            } else {
                LocalAppColors.current.calendar.numberedCell
            }
            // A single game opens directly; several games open a menu to pick from.
            val clickModifier = if (cell.game != null) {
                // When a cell has both game and games set, game takes precedence, so the menu
                // never opens for that cell.
                Modifier.clickable { onGameTap(cell.game) }
            } else if (!cell.games.isNullOrEmpty()) {
                Modifier.clickable { showGames = true }
            } else {
                Modifier
            }
            Box(
                Modifier.background(cellBackground, RectangleShape)
                    .then(clickModifier)
                    .height(68.dp)
                    .weight(1f)
            ) {
                if (number != null) {
                    Text(
                        text = number.toString(),
                        modifier = Modifier.align(Alignment.TopStart).padding(start = 5.dp, top = 2.dp),
                        color = LocalAppColors.current.text.secondary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
                if (!cell.badge.isNullOrBlank()) {
                    Text(
                        text = cell.badge,
                        modifier = Modifier.align(Alignment.TopEnd).padding(top = 2.dp, end = 5.dp),
                        color = LocalAppColors.current.text.tertiary,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
                // Builds the centered text from up to four parts and skips any part that is blank.
                // The title uses the default size, and the other parts are 11sp. Each of those
                // parts starts with its own newline. For example, title "vs", no subtitle, result
                // "W" and score "24-17" give "vs\nW\n24-17". A blank title therefore leaves the
                // first line empty.
                val cellText = buildAnnotatedString {
                    if (!title.isNullOrBlank()) {
                        append(title)
                    }
                    withStyle(SpanStyle(fontSize = 11.sp)) {
                        if (!subtitle.isNullOrBlank()) {
                            withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                                append("\n" + subtitle)
                            }
                        }
                        if (!result.isNullOrBlank()) {
                            // A null resultColor leaves the result in the default secondary text
                            // color.
                            val color = cell.resultColor
                            if (color != null) {
                                withStyle(SpanStyle(color = color)) {
                                    append("\n" + result)
                                }
                            } else {
                                append("\n" + result)
                            }
                        }
                        if (!score.isNullOrBlank()) {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append("\n" + score)
                            }
                        }
                    }
                }
                // Shifts the text block 6dp below center, away from the number and badge in the
                // top corners.
                Text(
                    text = cellText,
                    modifier = Modifier.align(Alignment.Center).offset(y = 6.dp),
                    color = LocalAppColors.current.text.secondary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                )
                // Always composed, but shown only while showGames is true. Picking an item closes
                // the menu before onGameTap runs.
                DropdownMenu(
                    expanded = showGames,
                    onDismissRequest = { showGames = false },
                    modifier = Modifier.background(LocalAppColors.current.calendar.menu, RectangleShape),
                    offset = DpOffset(0.dp, 10.dp),
                ) {
                    cell.games?.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(item.label) },
                            onClick = {
                                showGames = false
                                onGameTap(item.game)
                            },
                        )
                    }
                }
            }
            // Added after every cell, including the last one in the row.
            VerticalDivider(color = LocalAppColors.current.surface.background)
        }
    }
}

/**
 * Lists one GameRow per entry in state.games and scrolls to state.scrollToIndex whenever that
 * value changes.
 */
@Composable
fun ScheduleList(
    modifier: Modifier = Modifier,
    state: TeamScheduleState,
    onScroll: (Int) -> Unit,
    onGameTap: (Game) -> Unit,
    onAlarmTap: (AlarmState) -> Unit,
) {
    var firstScroll = remember { true }
    val listState = rememberLazyListState()
    // The padding comes before the background, so each rounded card is inset 6dp from the list's
    // sides and the background color shows between them.
    val itemModifier = Modifier.padding(horizontal = 6.dp)
        .background(LocalAppColors.current.surface.container, RoundedCornerShape(4.dp))
        .fillMaxWidth()
        .wrapContentHeight()
    val listModifier = modifier.background(LocalAppColors.current.surface.background, RectangleShape)
    ScrollReportingLazyColumn(listModifier, onScroll, listState) {
        // Passing index == lastIndex flags only the final row, which adds a bottom spacer. For an
        // empty list, lastIndex is -1 and no rows are built.
        itemsIndexed(state.games) { index, row ->
            GameRow(itemModifier, row, index == state.games.lastIndex, onGameTap, onAlarmTap, state.alarmWidth)
        }
    }
    // The first scroll jumps straight to the target, later ones animate.
    LaunchedEffect(state.scrollToIndex) {
        // The effect is keyed on scrollToIndex, so it runs again only when the value changes. A
        // null value does nothing, and setting the same index twice does not scroll again.
        val index = state.scrollToIndex ?: return@LaunchedEffect
        if (firstScroll) {
            firstScroll = false
            listState.scrollToItem(index)
        } else {
            listState.animateScrollToItem(index)
        }
    }
}

/**
 * Draws nothing at all when the title and subtitle are blank and there is no broadcast. Otherwise
 * it draws a divider, then the details, then a 2dp gap.
 */
@Composable
fun GameDetailsView(details: GameDetails) {
    val broadcast = details.broadcast
    val subtitle = details.subtitle
    val title = details.title
    if (title.isNullOrBlank() && subtitle.isNullOrBlank() && broadcast == null) {
        return
    }
    val gap = 2.dp
    Column(Modifier.fillMaxWidth().wrapContentHeight()) {
        HorizontalDivider(
            Modifier.padding(top = 3.dp, bottom = gap),
            color = LocalAppColors.current.surface.divider,
        )
        // With a broadcast, the title and subtitle fill the remaining width, 10dp from the
        // broadcast info on the right. Without one, the text spans the full width.
        broadcast?.let {
            Row(verticalAlignment = Alignment.Top) {
                Column(Modifier.weight(1f).padding(end = 10.dp)) {
                    GameDetailsText(title, subtitle)
                }
                BroadcastInfo(it)
            }
        } ?: GameDetailsText(title, subtitle)
        Spacer(Modifier.height(gap))
    }
}

/**
 * Draws one game as a card. The opponent is on the left and the status column on the right, split
 * by a divider, with the details below. Tapping anywhere in the card calls onTap with this row's
 * game.
 */
@Composable
fun GameRow(
    modifier: Modifier,
    row: GameRowData,
    isLast: Boolean,
    onTap: (Game) -> Unit,
    onAlarmTap: (AlarmState) -> Unit,
    alarmWidth: Dp,
) {
    val topPadding = 7.dp
    val bottomPadding = 4.dp
    val spacing = 8.dp
    Column {
        Box(modifier) {
            // The clickable comes before the horizontal padding, so the padded edges also respond
            // to taps.
            Column(Modifier.clickable { onTap(row.game) }.padding(horizontal = spacing)) {
                Box(Modifier.fillMaxWidth().wrapContentHeight().padding(top = topPadding, bottom = bottomPadding)) {
                    // IntrinsicSize.Min sizes the row to its tallest child, which lets the
                    // VerticalDivider stretch to that height instead of collapsing.
                    Row(
                        Modifier.height(IntrinsicSize.Min).fillMaxWidth().wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        OpponentView(row.opponent, row.isHome)
                        VerticalDivider(thickness = 1.dp, color = LocalAppColors.current.surface.divider)
                        GameStatusView(
                            Modifier.wrapContentHeight()
                                .heightIn(min = 40.dp)
                                .width(alarmWidth)
                                .padding(start = spacing),
                            row.status,
                            onAlarmTap,
                        )
                    }
                }
                GameDetailsView(row.details)
                // Adds 7 - 4 = 3dp below the details. When GameDetailsView draws nothing, this and
                // the 4dp bottom padding give 7dp, matching the 7dp top padding.
                Spacer(Modifier.height(topPadding - bottomPadding))
            }
        }
        // Only the last row gets an extra 8dp below its card, outside the rounded background.
        if (isLast) {
            Spacer(Modifier.height(spacing))
        }
    }
}

/**
 * Puts the status text in the top-left corner, with the label under it when one exists. The alarm
 * bell sits in the top-right corner. status.alarm is null for games that buildGameStatusInfo
 * treats as finished, cancelled, postponed or forfeit.
 */
@Composable
fun GameStatusView(modifier: Modifier, status: GameStatusInfo, onAlarmTap: (AlarmState) -> Unit) {
    Box(modifier) {
        val label = status.label
        val statusText = status.text
        label?.let {
            Column(Modifier.align(Alignment.TopStart)) {
                StatusText(statusText, fontWeight = FontWeight.SemiBold)
                LabelText(
                    it,
                    color = LocalAppColors.current.text.secondary,
                    fontWeight = FontWeight.Medium,
                )
            }
        } ?: StatusText(statusText, Modifier.align(Alignment.TopStart), fontWeight = FontWeight.SemiBold)
        // The offset moves the bell 10dp right and 10dp up from the corner, into the card's
        // padding.
        AlarmBellButton(
            modifier = Modifier.offset(10.dp, (-10).dp).align(Alignment.TopEnd),
            state = status.alarm,
            onTap = onAlarmTap,
        )
    }
}

/**
 * Chooses between two containers for the same ScheduleList.
 */
@Composable
fun TeamScheduleContent(
    state: TeamScheduleState,
    accentColor: Color,
    onScroll: (Int) -> Unit,
    onScheduleTypeToggle: (Int) -> Unit,
    onGameTap: (Game) -> Unit,
    onAlarmTap: (AlarmState) -> Unit,
) {
    // The toggle row is shown only when scheduleTypes is non-null. Otherwise the list sits alone
    // in a ScheduleSurface.
    if (state.scheduleTypes != null) {
        SchedulePane(
            Modifier.background(LocalAppColors.current.surface.background, RectangleShape).fillMaxSize(),
            0,
        ) {
            ScheduleTypeToggle(state.scheduleTypes, accentColor, onScheduleTypeToggle)
            ScheduleList(state = state, onScroll = onScroll, onGameTap = onGameTap, onAlarmTap = onAlarmTap)
        }
    } else {
        ScheduleSurface(0) {
            ScheduleList(state = state, onScroll = onScroll, onGameTap = onGameTap, onAlarmTap = onAlarmTap)
        }
    }
}

/**
 * Takes the view model from Hilt by default. Schedule type toggles go to the view model, while
 * scroll, game and alarm taps pass straight back to the caller.
 */
@Composable
fun TeamScheduleScreen(
    viewModel: TeamScheduleViewModel = hiltViewModel(),
    accentColor: Color,
    onScroll: (Int) -> Unit,
    onGameTap: (Game) -> Unit,
    onAlarmTap: (AlarmState) -> Unit,
) {
    d(viewModel)
    // Each new uiState value recomposes the content below.
    val state by viewModel.uiState.collectAsState()
    TeamScheduleContent(state, accentColor, onScroll, viewModel::onScheduleTypeToggle, onGameTap, onAlarmTap)
}

/**
 * Shows "vs" for a home game or "@" for an away game in a fixed 30dp column, so team names line up
 * across rows. An optional icon and the team label follow.
 */
@Composable
fun RowScope.OpponentView(opponent: Opponent, isHome: Boolean) {
    val verticalPadding = 4.dp
    Row(
        Modifier.fillMaxWidth()
            .wrapContentHeight()
            .weight(1f)
            .padding(top = verticalPadding, end = 12.dp, bottom = verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = if (isHome) "vs" else "@",
            modifier = Modifier.padding(end = verticalPadding).width(30.dp),
            color = LocalAppColors.current.text.accent,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        val icon = opponent.icon
        val team = opponent.team
        // With no icon, the team label starts right after the vs/@ marker. The icon size comes
        // from sp converted through the current density, so it follows the font scale. For
        // example, at a font scale of 1, 22sp becomes 22dp.
        if (icon != null) {
            // The icon matches the height of the team text, which is larger when a caption is shown.
            val iconSize = with(LocalDensity.current) { (if (team.caption != null) 22 else 19).sp.toDp() }
            Image(
                painterResource(icon),
                "",
                Modifier.padding(end = 6.dp).size(iconSize),
            )
        }
        // Takes all the width left over after the marker and the icon.
        TeamLabel(
            team,
            Modifier.weight(1f),
            name = opponent.name,
            location = opponent.location,
            record = opponent.record,
            label = opponent.label,
        )
    }
}

/**
 * Builds a row's status for the team teamId. The result holds three things: an alarm state, or
 * null when the game is complete, cancelled, postponed or forfeit; a label from gameLabel that
 * depends on whether spoilers are on; and the status text, built by one of the two branches below.
 */
suspend fun buildGameStatusInfo(
    game: Game,
    teamId: Int,
    alarmEnabled: Boolean,
    spoilers: ScoreSpoilers,
    week: ScheduleWeek?,
    strings: ScheduleStrings,
): GameStatusInfo {
    val alarm = if (game.isCompleteCancelledPostponedOrForfeit) {
        null
    } else {
        AlarmState(AlarmId(game.alarmKey), alarmEnabled)
    }
    val label = gameLabel(game, spoilers.isEnabled())
    // Finished games show a result, an optional score, the short week name and the day. Upcoming
    // games show the game number, the time or a TBD marker, the week and the day.
    val text: AnnotatedString = when (game.status) {
        GameStatus.Completed,
        GameStatus.Forfeit,
        GameStatus.Postponed,
        GameStatus.Cancelled -> buildAnnotatedString {
            // When the score is hidden, the result text is picked with scoreHidden set, and the
            // color and score are both left out.
            val scoreHidden = spoilers.isScoreHidden(game)
            val result = strings.getString(resultTextRes(game, teamId, scoreHidden))
            val color = resultColor(game, teamId)
            if (!scoreHidden && color != null) {
                withStyle(SpanStyle(color = color)) {
                    append(result)
                }
            } else {
                append(result)
            }
            // The score is written from teamId's side. If the team is home and the score is 24 to
            // 17, it reads " 24-17". If the team is away, with away 10 and home 21, it reads "
            // 10-21".
            if (!scoreHidden) {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(
                        if (game.homeId == teamId) {
                            " " + game.homeScore + "-" + game.awayScore
                        } else {
                            " " + game.awayScore + "-" + game.homeScore
                        }
                    )
                }
            }
            // The second block, in medium weight, holds the short week name (when a week with
            // displayShort is given) on its own line, followed by the formatted day.
            append("\n")
            withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                week?.displayShort?.let { append(it + "\n") }
                append(strings.formatDay(game.startDay))
            }
        }

        GameStatus.Scheduled,
        GameStatus.Delayed,
        GameStatus.Suspended -> buildAnnotatedString {
            // A second game starts with "Game" plus its number. The TBD text is added only for
            // games that are not a second game, and the time only when it is not TBD. So a second
            // game with a TBD time shows neither a time nor TBD.
            if (game.isGame2) {
                append(strings.getString(R.string.game) + " " + game.gameNumber)
            }
            if (!game.isGame2 && game.isTimeTBD) {
                appendOnNewLine(strings.getString(R.string.time_tbd))
            }
            if (!game.isTimeTBD) {
                appendOnNewLine(strings.formatTime(game.startDate))
            }
            // The week and day are each added with appendOnNewLine, in medium weight, after
            // whatever the lines above produced.
            withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                week?.displayShort?.let { appendOnNewLine(it) }
                appendOnNewLine(strings.formatDay(game.startDay))
            }
        }
    }
    // alarm, text and label end up in GameStatusInfo, where GameStatusView reads them as
    // status.alarm, status.text and status.label.
    return GameStatusInfo(alarm, text, label)
}
