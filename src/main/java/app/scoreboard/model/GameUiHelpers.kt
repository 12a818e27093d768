@file:JvmName("GameUiHelpers")

package app.scoreboard.model

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings2.AppConfig
import app.settings2.ResourceProvider
import app.settings2.WeekFormatter
import app.theme.LocalAppTheme
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.game.*
import com.selterex.domain.model.league.Week
import com.selterex.domain.model.lines.LineType
import com.selterex.domain.model.stats.Hand
import com.selterex.domain.model.team.*

private val possessionIcon: @Composable (String) -> Unit = { PossessionIndicator() }

@Composable
fun TeamLabelRow(
    teamName: TeamName,
    modifier: Modifier,
    hideSecondary: Boolean = false,
    fontSize: TextUnit,
    secondaryFontSize: TextUnit,
    detailFontSize: TextUnit,
    rank: String?,
    seed: String?,
    favorite: Boolean,
    detail: String?,
    possession: Boolean,
    color: Color,
    lineHeight: TextUnit,
) {
    // The inline ids appended here must match the keys in inlineContent below, or nothing is drawn
    // in their place.
    val detailText = buildAnnotatedString {
        if (favorite) {
            appendInlineContent("favorite")
        }
        if (possession) {
            appendInlineContent("possession")
        }
        if (detail != null) {
            // This space keeps the detail text apart from the icons or the team name before it.
            append(" ")
            withStyle(
                SpanStyle(
                    color = LocalAppTheme.current.colors.secondaryText,
                    fontSize = detailFontSize,
                    fontWeight = FontWeight.Normal
                )
            ) {
                append(detail)
            }
        }
    }
    val inlineContent = mapOf(
        "favorite" to favoriteInlineContent(12.sp, LocalAppTheme.current.accents.favorite),
        "possession" to InlineTextContent(
            Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.TextTop),
            possessionIcon
        )
    )
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        TeamNameText(
            teamName,
            Modifier.weight(1f),
            hideSecondary,
            fontSize,
            secondaryFontSize,
            rank,
            seed,
            color = color,
            lineHeight = lineHeight
        )
        Text(
            text = detailText,
            color = color,
            fontSize = fontSize,
            maxLines = 1,
            inlineContent = inlineContent
        )
    }
}

@Composable
fun TeamNameBlock(
    teamName: TeamName,
    modifier: Modifier,
    fontSize: TextUnit = 18.sp,
    secondaryFontSize: TextUnit = 14.sp,
    detailFontSize: TextUnit = 11.5.sp,
    rank: String?,
    seed: String?,
    favorite: Boolean,
    detail: String?,
    possession: Boolean = false,
    color: Color = LocalAppTheme.current.colors.primaryText,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    // The secondary line goes above the label row when showSecondaryUnderline is set, and below it
    // otherwise.
    val secondaryFirst = teamName.showSecondaryUnderline
    teamName.secondaryName?.let { secondary ->
        Column(modifier = modifier.wrapContentHeight().fillMaxWidth()) {
            if (secondaryFirst) {
                Text(
                    text = secondary,
                    modifier = Modifier.wrapContentHeight().offset(y = 4.dp).fillMaxWidth(),
                    color = color,
                    fontSize = secondaryFontSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            TeamLabelRow(
                teamName,
                Modifier.wrapContentHeight().fillMaxWidth(),
                true,
                fontSize,
                secondaryFontSize,
                detailFontSize,
                rank,
                seed,
                favorite,
                detail,
                possession,
                color,
                lineHeight
            )
            if (!secondaryFirst) {
                Text(
                    text = secondary,
                    modifier = Modifier.wrapContentHeight().fillMaxWidth().offset(y = (-2).dp),
                    color = color,
                    fontSize = secondaryFontSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    } ?: TeamLabelRow(
        teamName,
        modifier,
        fontSize = fontSize,
        secondaryFontSize = secondaryFontSize,
        detailFontSize = detailFontSize,
        rank = rank,
        seed = seed,
        favorite = favorite,
        detail = detail,
        possession = possession,
        color = color,
        lineHeight = lineHeight
    )
}

@Composable
fun TeamNameText(
    teamName: TeamName,
    modifier: Modifier,
    hideSecondary: Boolean = false,
    fontSize: TextUnit,
    secondaryFontSize: TextUnit,
    rank: String? = null,
    seed: String? = null,
    favorite: Boolean = false,
    color: Color = LocalAppTheme.current.colors.primaryText,
    lineHeight: TextUnit = TextUnit.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val primary = teamName.primaryName
    val secondary = teamName.secondaryName
    // The seed, when present, is shown in place of the rank
    val prefix = seed ?: rank
    val text = buildAnnotatedString {
        if (secondary != null && !hideSecondary) {
            if (teamName.showSecondaryUnderline) {
                withStyle(SpanStyle(fontSize = secondaryFontSize)) {
                    append(secondary)
                }
                append("\n")
                if (prefix != null) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Light)) {
                        // The prefix is set in a light weight and keeps a trailing space to
                        // separate it from the name.
                        append(prefix + " ")
                    }
                }
                append(primary)
                if (favorite) {
                    appendInlineContent("favorite")
                }
            } else {
                if (prefix != null) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Light)) {
                        append(prefix + " ")
                    }
                }
                append(primary)
                if (favorite) {
                    appendInlineContent("favorite")
                }
                append("\n")
                withStyle(SpanStyle(fontSize = secondaryFontSize)) {
                    append(secondary)
                }
            }
        } else {
            if (prefix != null) {
                withStyle(SpanStyle(fontWeight = FontWeight.Light)) {
                    append(prefix + " ")
                }
            }
            append(primary)
            if (favorite) {
                appendInlineContent("favorite")
            }
        }
    }
    // Two lines are allowed only when the secondary name is shown, which keeps the line break
    // above from being cut off.
    val maxLines = if (secondary != null && !hideSecondary) 2 else 1
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        lineHeight = lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        inlineContent = mapOf(
            "favorite" to favoriteInlineContent(12.sp, LocalAppTheme.current.accents.favorite)
        ),
        onTextLayout = onTextLayout
    )
}

/**
 * Returns true if either team has a score.
 */
fun GameHeaderState.hasAnyOdds(): Boolean {
    // Despite the name, this checks only for scores: it is true when at least one side's score is
    // non-null.
    return awayTeam.score != null || homeTeam.score != null
}

/**
 * Only spread, moneyline and total have a marker; every other line type gives null.
 */
fun LineType.toBettingLineKind(): Marker? = when (this) {
    LineType.Spread -> Marker.Spread
    LineType.Moneyline -> Marker.Moneyline
    LineType.Total -> Marker.Total
    else -> null
}

suspend fun Game.getLiveHighlight(appConfig: AppConfig, resources: ResourceProvider): String? =
    when (status) {
        GameStatus.Delayed, GameStatus.Suspended -> {
            // A blank or missing delay description falls back to the general status text.
            if (live?.delayDescription.isNullOrBlank()) statusText(resources, appConfig.showDetailedStatus(this))
            else live?.delayDescription
        }
        GameStatus.Scheduled -> when {
            // An explicit highlight is used first; the power-play line is used only for hockey and
            // only when there is no highlight.
            !live?.highlight.isNullOrBlank() -> live?.highlight
            isHockey && !live?.powerPlayDescription.isNullOrBlank() ->
                resources.resources.getString(R.string.power_play_prefix, live?.powerPlayDescription)
            else -> null
        }
        GameStatus.Completed,
        GameStatus.Forfeit,
        GameStatus.Postponed,
        GameStatus.Cancelled -> null
    }

fun handIconMap(width: TextUnit, height: TextUnit): Map<String, InlineTextContent> =
    HandInfo.entries.associate { hand ->
        val drawable = when (hand) {
            HandInfo.Left -> R.drawable.hand_left
            HandInfo.Right -> R.drawable.hand_right
            HandInfo.Switch -> R.drawable.hand_switch
            HandInfo.Both -> R.drawable.hand_both
        }
        // Each icon is keyed by handToKey, so text must insert inline content with those same keys
        // to show a hand icon.
        hand.handToKey() to iconInlineContent(drawable, "", width, height)
    }

suspend fun Game.getGameSubtitle(
    resources: ResourceProvider,
    formatter: WeekFormatter,
    appConfig: AppConfig,
    expanded: Boolean,
    week: Week?
): GameHeaderState {
    val homeTeamState = homeTeam?.let { buildTeamState(it, this, true, formatter, appConfig) }
        ?: TeamState(null, TeamInfo("Unknown", null, null, null, null, null), null, false)
    val awayTeamState = awayTeam?.let { buildTeamState(it, this, false, formatter, appConfig) }
        ?: TeamState(null, TeamInfo("Unknown", null, null, null, null, null), null, false)
    val basketball = isBasketball
    val college = isCollege

    val statusInfo = when (status) {
        GameStatus.Delayed, GameStatus.Suspended, GameStatus.Scheduled -> {
            // The sport-specific live states are tried in order: baseball, then football, then the
            // general live state, and only when all three are null is the scheduled date shown.
            baseballLiveStatus?.let {
                if (it.isPregame) {
                    // A baseball pregame shows only the pre-game label, with no clock and no field
                    // state.
                    LiveGameStatus(resources.getString(R.string.status_pre_game), null, false)
                } else {
                    LiveGameStatus(
                        null,
                        null,
                        false,
                        baseballFieldState = it.fieldInfo?.toBaseballFieldState()
                    )
                }
            } ?: footballLiveStatus?.let {
                LiveGameStatus(
                    it.periodText(resources),
                    if (!it.isPregame && !it.isHalftime) it.time else null,
                    true,
                    if (it.highlight.isNullOrBlank()) {
                        com.moloco.sdk.internal.publisher.d0_2.q(it.down, it.yardsToGo)
                    } else null,
                    if (it.highlight.isNullOrBlank()) {
                        com.moloco.sdk.internal.publisher.d0_2.F(it)
                    } else null
                )
            } ?: live?.let {
                LiveGameStatus(
                    it.periodText(resources),
                    if (!it.isPregame && !it.isHalftime && it !is LiveStatusBaseball) it.time else null,
                    false
                )
            } ?: run {
                // A second game of a day with no set time still shows its date but drops the "TBD"
                // line, because the "Game N" line is added above it further down.
                val timeSuffix = if (isTimeTBD && !isGame2) "\nTBD" else ""
                var dateText = if (isTimeTBD) {
                    resources.formatDate(startDay) + timeSuffix
                } else {
                    val start = startDate
                    "${resources.formatDate(start.toLocalDate())}\n${resources.formatTime(start)}"
                }

                // When the date itself contains a space before the line break, split it onto two lines
                if (dateText.indexOf("\n") > dateText.indexOf(" ")) {
                    // Only the first space is turned into a line break, so "Mon Oct 7\n1:00 PM"
                    // becomes "Mon\nOct 7\n1:00 PM".
                    dateText = dateText.replaceFirst(" ", "\n")
                }
                if (isGame2) {
                    // This goes in front after the split above, so the space in "Game $gameNumber"
                    // is never turned into a line break.
                    dateText = "Game $gameNumber\n$dateText"
                }

                ScheduledStatus(
                    dateText,
                    if (isFootball) {
                        week?.name
                    } else if (isPreseason) {
                        resources.getString(R.string.preseason)
                    } else null
                )
            }
        }

        GameStatus.Completed, GameStatus.Forfeit -> {
            CompleteStatus(
                statusText(resources, false),
                buildString {
                    append(resources.formatShortDate(startDay))
                    if (isFootball) {
                        if (week != null) append("\n" + week.name)
                    } else if (isPreseason) {
                        append("\n" + resources.getString(R.string.preseason))
                    }
                }
            )
        }

        GameStatus.Postponed, GameStatus.Cancelled -> {
            CancelledStatus(
                statusText(resources, false),
                buildString {
                    append(resources.formatShortDate(startDay))
                    if (isFootball) {
                        if (week != null) append("\n" + week.name)
                    } else if (isPreseason) {
                        append("\n" + resources.getString(R.string.preseason))
                    }
                }
            )
        }
    }

    val highlight = getLiveHighlight(appConfig, resources)
    return GameHeaderState(
        homeTeamState,
        awayTeamState,
        statusInfo,
        highlight,
        !isFootball,
        basketball,
        college,
        isFootball && isLive,
        expanded
    )
}

fun buildTeamState(
    team: Team,
    game: Game,
    isHome: Boolean,
    formatter: WeekFormatter,
    appConfig: AppConfig
) = TeamState(
    teamId = if (team.isTemporary) null else team.id,
    info = TeamInfo(
        team.toTeamDisplayOptions(
            appConfig = appConfig,
            abbreviate = true,
            hideLocation = true
        ).displayName(false),
        team.rank(formatter, false),
        team.seriesScore(game, formatter),
        team.seed(formatter),
        team.timeouts(formatter),
        game.footballLiveStatus?.timeOuts?.run {
            // The timeout count is taken from the home or away value and parsed; a non-numeric
            // value turns into null, not an error.
            if (isHome) home else away
        }?.toIntOrNull()
    ),
    score = if (game.isLive || game.isCompleteOrForfeit) {
        if (isHome) game.homeScore else game.awayScore
    } else null,
    hasPossession = game.footballLiveStatus?.possessionTeamId == team.id
)
