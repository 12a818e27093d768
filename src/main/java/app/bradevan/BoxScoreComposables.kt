/*
 * Renders a baseball game's play list and the small score and stat pieces its rows use, and maps
 * batter and pitcher domain objects to UI models. GameDetailsScreen reads the view model's state
 * and either shows an error or passes the content to BoxScoreList. BoxScoreList fills a lazy
 * column through playItems and reports scrolling back to the view model. toBatterRow and
 * toPitcherRow use the same rule to decide whether a row gets a PlayerLink.
 */
package app.bradevan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selterex.domain.model.app.App
import com.selterex.domain.model.app.hasPlayerDetails
import com.selterex.domain.model.game.plays.baseball.BatSide
import com.selterex.domain.model.game.plays.baseball.Pitch
import com.selterex.domain.model.player.baseball.Batter
import com.selterex.domain.model.player.baseball.Pitcher
import com.selterex.domain.model.player.firstInitialLast
import com.selterex.domain.model.player.headshotUrl
import com.selterex.domain.model.team.Team
import content.textOf
import flow.collectAsLifecycleState
import kotlin.math.roundToInt
import kotlinx.collections.immutable.toImmutableList
import lists.PlaysLazyColumn
import message.ErrorMessage
import player.Handedness
import player.PlayerLink
import player.toHandedness
import screen.ScreenSurface
import theme.LocalAppTheme

@Composable
fun GameDetailsScreen(
	viewModel: BaseballPlaysViewModel,
	onBaseballPlayDetailsTap: (Int, Int) -> Unit,
	onPlayerTap: (PlayerLink) -> Unit
) {
	// The state is collected with lifecycle awareness. An error shows only its message, and
	// content goes to the list.
	when (val state = viewModel.state.collectAsLifecycleState().value) {
		is BaseballPlaysError -> ErrorMessage(textOf(state.message))
		is BaseballPlaysContent -> ScreenSurface {
			// The list reports only the row's Int, so the view model's gameId is put in front: the
			// caller receives the game id first and the row's Int second.
			BoxScoreList(
				state = state,
				onScrollChange = viewModel::onScrollChange,
				onBaseballPlayDetailsTap = { onBaseballPlayDetailsTap(viewModel.gameId, it) },
				onPlayerTap = onPlayerTap
			)
		}
	}
}

@Composable
fun BoxScoreList(
	state: BaseballPlaysContent,
	onScrollChange: (Boolean) -> Unit,
	onBaseballPlayDetailsTap: (Int) -> Unit,
	onPlayerTap: (PlayerLink) -> Unit
) {
	val listState = rememberLazyListState()
	// Keyed on state.items, so each new items value (compared by equality) restarts the effect and
	// jumps back to the first item. An equal list keeps the scroll position.
	LaunchedEffect(state.items) {
		listState.scrollToItem(0)
	}
	// Built once and kept across recompositions, so it holds the first onScrollChange and the
	// listState above.
	val scrollConnection = remember { ScrollChangeConnection(onScrollChange, listState) }
	PlaysLazyColumn(
		modifier = Modifier
			.background(LocalAppTheme.current.backgrounds.primary, RectangleShape)
			.nestedScroll(scrollConnection)
			.fillMaxSize(),
		state = listState
	) {
		// playItems adds the rows for this state. Taps inside the rows send player links and Int
		// ids out through the two callbacks.
		playItems(state, onPlayerTap, onBaseballPlayDetailsTap)
	}
}

@Composable
fun ScoreRowText(
	modifier: Modifier,
	isAway: Boolean,
	runs: Int,
	period: Int,
	awayAbbr: String,
	homeAbbr: String
) {
	// The home half pairs the abbreviation with period and the away half pairs it with runs, and
	// isAway picks which half is bold. Example: isAway true, "NYY", 3, "BOS", 5 gives "NYY 3
	// BOS 5" with "BOS 5" bold.
	val text = buildAnnotatedString {
		withStyle(SpanStyle(fontWeight = if (!isAway) FontWeight.Bold else FontWeight.Normal)) {
			append("$homeAbbr $period")
		}
		// Four spaces keep the two halves apart inside the single Text.
		append("    ")
		withStyle(SpanStyle(fontWeight = if (isAway) FontWeight.Bold else FontWeight.Normal)) {
			append("$awayAbbr $runs")
		}
	}
	Text(
		text,
		modifier,
		color = LocalAppTheme.current.textColors.primary,
		fontSize = 13.sp,
		fontWeight = FontWeight.Medium
	)
}

// Called inside a Row; both cells are centered vertically.
@Composable
fun RowScope.TwoTeamScoreColumn(
	awayScore: Int,
	homeScore: Int,
	awayAbbr: String,
	homeAbbr: String,
	alignCenter: Boolean
) {
	// StatCell takes the label before the value, so the score is the upper, bold-able text and the
	// abbreviation sits beneath it. alignCenter makes the home score bold, and otherwise the away
	// score is bold, so exactly one of the two is emphasized.
	StatCell(
		Modifier.padding(start = 12.dp, end = 6.dp).align(Alignment.CenterVertically),
		awayScore.toString(),
		!alignCenter,
		awayAbbr
	)
	StatCell(Modifier.align(Alignment.CenterVertically), homeScore.toString(), alignCenter, homeAbbr)
}

@Composable
fun StatCell(
	modifier: Modifier,
	label: String,
	active: Boolean,
	value: String
) {
	// The fixed 28dp width keeps neighbouring cells aligned whatever the text length.
	Column(
		modifier = modifier.width(28.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		StatText(text = label, bold = active)
		Text(
			value,
			color = LocalAppTheme.current.textColors.secondary,
			fontSize = 12.sp,
			fontWeight = FontWeight.Medium
		)
	}
}

@Composable
fun StatText(
	modifier: Modifier = Modifier,
	text: String,
	bold: Boolean,
	fontSize: TextUnit = 14.sp
) {
	// bold maps to SemiBold rather than Bold, and the text is centered within its width.
	Text(
		text,
		modifier,
		color = LocalAppTheme.current.textColors.primary,
		fontSize = fontSize,
		fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Normal,
		textAlign = TextAlign.Center
	)
}

fun Pitch.describePitch(): String {
	// Copied to a local so that the null check can smart-cast it.
	val mph = mph
	if (mph != null) {
		// Rounded to a whole number: 94.6 with "Slider" gives "95mph Slider". A null description
		// leaves "95mph " with a trailing space.
		return "${mph.toFloat().roundToInt()}mph ${description ?: ""}"
	}
	// Without a speed, the result is the description alone, or an empty string.
	return description ?: ""
}

fun toBatterRow(batter: Batter, team: Team?, app: App): BatterUiModel {
	val name = batter.firstInitialLast
	val jersey = batter.jersey
	val position = batter.position
	val battingSide = batter.battingSide?.toHandedness()
	// The current side is mapped by hand from BatSide, while battingSide goes through
	// toHandedness.
	val battingSideNow = when (batter.battingSideNow) {
		BatSide.Left -> Handedness.Left
		BatSide.Right -> Handedness.Right
		null -> null
	}
	val headshotUrl = batter.headshotUrl(team)
	val id = batter.id
	val teamId = team?.id
	// A link exists only when the app has player details, the id is non-null and not blank, and
	// the team id is known. Otherwise it is null.
	val playerLink = if (app.hasPlayerDetails && id != null && !id.isBlank() && teamId != null) {
		PlayerLink(id, teamId)
	} else {
		null
	}
	// Missing stats count as zero, so a batter with none shows "0-0". 2 hits in 4 at bats shows
	// "2-4".
	val hits = batter.stats?.hits ?: 0
	val atBats = batter.stats?.atBats ?: 0
	val hitsStat = listOf(PlayerStat(null, "$hits-$atBats"))
	val gameStats = batter.gameStats?.map { PlayerStat(it.label, it.stat) } ?: emptyList()
	// The hits entry, with a null label, is appended after the game stats. It is therefore always
	// last and is present even when gameStats is null.
	return BatterUiModel(
		name,
		jersey,
		position,
		battingSide,
		battingSideNow,
		headshotUrl,
		playerLink,
		(gameStats + hitsStat).toImmutableList()
	)
}

fun toPitcherRow(pitcher: Pitcher, team: Team?, app: App): PitcherUiModel {
	val name = pitcher.firstInitialLast
	val jersey = pitcher.jersey
	val hand = pitcher.hand?.toHandedness()
	val headshotUrl = pitcher.headshotUrl(team)
	val id = pitcher.id
	val teamId = team?.id
	val playerLink = if (app.hasPlayerDetails && id != null && !id.isBlank() && teamId != null) {
		PlayerLink(id, teamId)
	} else {
		null
	}
	// Unlike the batter case, stats stay null when gameStats is null, and no hits entry is added.
	val stats = pitcher.gameStats?.map { PlayerStat(it.label, it.stat) }?.toImmutableList()
	return PitcherUiModel(name, jersey, hand, headshotUrl, playerLink, stats)
}
