/*
 * Builds the Compose screens for a baseball play's details: a play-list card, the at-bat sheet
 * with pitcher, batter and base runners, a per-pitch list, and a small strike-zone chart. Raw
 * `Pitch` data first goes through `buildStrikeZone`, which averages the zone limits and converts
 * each pitch into a `Pitch2` marker with `toPitchMarker`. The resulting `StrikeZoneState` is then
 * drawn by `ColoredBallBar` and listed by `PitchStatsRow`. Player rows for the pitcher, the batter
 * and the on-deck hitter all pass through `PlayerInfoRow` and differ only in their data and
 * leading label. Two layouts measure their player column with `onGloballyPositioned` and give that
 * height to the strike-zone box beside it, so the chart follows the rows' height.
 */
package app.baseball2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.bases.BasesHeight
import app.bases.BasesView
import app.bases.BasesWidth
import app.bradevan.Batter2
import app.bradevan.Labeled
import app.bradevan.PlateInfo
import app.bradevan.Play2
import app.bradevan.Pitcher2
import app.bradevan.Stat
import app.game.screen.TeamSummaryTexts
import app.game.screen.pitchDescription
import app.player.PlayerBadge
import app.scoreboard.model.PlayerLink
import app.player.badgeInlineContent
import app.player.badgeInlineContentId
import app.player.playerClickable
import app.theme.LocalThemePalette
import app.theme.PitchBallColor
import app.theme.PitchInPlayColor
import app.theme.PitchPickoffColor
import app.theme.PitchStrikeColor
import app.theme.PitchUnknownColor
import app.ui.common.CircleIcon
import app.ui.common.LoadingContent
import app.ui.compose.DrawingCanvas
import app.ui.compose.collectAsLifecycleState
import app.ui.image.PlayerHeadshot
import app.ui.measure.measureTextWidth
import app.ui.team.TeamBadge
import app.ui.text.iconInlineContent
import com.selterex.domain.model.game.plays.baseball.BatSide
import com.selterex.domain.model.game.plays.baseball.Pitch
import com.selterex.domain.model.game.plays.baseball.PitchResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Stacks the at-bat card, one stats row per strike-zone marker and the play's summary and
 * description text, on the sheet background with insets for the navigation bar.
 */
@Composable
fun TeamSummaryContent(
    state: BaseballPlayDetailsState,
    strikeZone: StrikeZoneState,
    onPlayerTap: (PlayerLink) -> Unit,
) {
    val palette = LocalThemePalette.current
    Column(
        modifier = Modifier
            .background(palette.backgrounds.sheet)
            .padding(vertical = 24.dp)
            .padding(horizontal = 6.dp)
            .navigationBarsPadding()
    ) {
        // card for the at-bat
        AtBatSummaryCard(state, onPlayerTap = onPlayerTap)
        Spacer(Modifier.height(6.dp))

        // A row draws a divider above itself only when it is not the first row, so dividers appear
        // between rows only; the divider below closes the list.
        strikeZone.pitches.forEachIndexed { index, pitch ->
            PitchStatsRow(pitch, showDivider = index != 0)
        }

        HorizontalDivider(color = palette.divider)
        Spacer(Modifier.height(6.dp))

        Text(
            text = state.summary,
            modifier = Modifier.padding(horizontal = 12.dp),
            color = palette.text.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = state.description,
            modifier = Modifier.padding(horizontal = 12.dp),
            color = palette.text.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 17.sp
        )
    }
}

/**
 * Shows the detail content only when both the play details and their strike zone are present;
 * while either is null, including a play that has no zone data, the loading view is shown instead.
 */
@Composable
fun PlayerDetailSheet(
    viewModel: BaseballPlayDetailsViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    onPlayerTap: (PlayerLink) -> Unit
) {
    val details = viewModel.playDetails.collectAsLifecycleState().value
    val strikeZone = details?.plateInfo?.strikeZone
    val shouldDismiss = viewModel.shouldDismiss.collectAsLifecycleState().value
    if (details != null && strikeZone != null) {
        TeamSummaryContent(details, strikeZone, onPlayerTap)
    } else {
        LoadingContent("")
    }
    // The dismiss callback is called from composition itself, so it runs again on every
    // recomposition in which the flag is still true.
    if (shouldDismiss) {
        onDismiss()
    }
}

/**
 * Draws one play in a list, with an optional headshot, summary text, out markers, description and
 * score line; the card responds to taps only when the play has a details id.
 */
@Composable
fun PlayDetailsCard(
    play: Play2,
    showHeadshots: Boolean,
    modifier: Modifier,
    showDivider: Boolean = true,
    onPlayDetailsTap: (Play2) -> Unit
) {
    val palette = LocalThemePalette.current
    val homeScore = play.homeScore
    val awayScore = play.awayScore
    val summary = play.summary
    val outs = play.outs

    val tapModifier = if (play.playDetailsId != null) {
        Modifier.clickable { onPlayDetailsTap(play) }
    } else {
        Modifier
    }
    val highlightModifier = if (play.highlighted) {
        Modifier.background(palette.backgrounds.highlight)
    } else {
        Modifier
    }

    // The tap and highlight modifiers come before the padding, so the click area and the highlight
    // colour both cover the padded edges of the card.
    Column(
        modifier = modifier.then(tapModifier)
            .then(highlightModifier)
            .padding(start = 8.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row {
            // optional headshot
            if (showHeadshots) {
                PlayerHeadshot(
                    play.headshotUrl ?: "",
                    Modifier
                        .align(Alignment.Top)
                        .padding(top = 2.dp, end = 2.dp)
                        .size(32.dp)
                )
            }

            // main text column
            Column(modifier = Modifier.padding(start = 4.dp)) {
                // The summary row appears when there is summary text or a known out count; with a
                // summary but null outs, three transparent markers still take up the same width.
                if (!summary.isNullOrBlank() || outs != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = summary ?: "",
                            modifier = Modifier
                                .padding(end = 2.dp)
                                .weight(1f),
                            color = palette.text.primary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )

                        // one inline marker per out slot
                        val outsText = buildAnnotatedString {
                            // Each slot is filled when the out count reaches its position: with
                            // outs = 2 the slots read out, out, no-out, and with outs = 0 all
                            // three are no-out.
                            appendInlineContent(if (outs == null) "empty" else if (outs >= 1) "out" else "no-out")
                            appendInlineContent(if (outs == null) "empty" else if (outs >= 2) "out" else "no-out")
                            appendInlineContent(if (outs == null) "empty" else if (outs >= 3) "out" else "no-out")
                        }
                        // The keys must match the ids appended above, or the placeholders render
                        // as nothing.
                        val markers = mapOf(
                            "out" to iconInlineContent(8.sp, 8.sp, CircleIcon, palette.indicators.out, "out"),
                            "no-out" to iconInlineContent(8.sp, 8.sp, CircleIcon, palette.indicators.noOut, ""),
                            "empty" to iconInlineContent(8.sp, 8.sp, CircleIcon, Color.Transparent, "")
                        )
                        Text(
                            text = outsText,
                            color = palette.text.primary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            inlineContent = markers
                        )
                    }
                }

                Text(
                    text = play.description ?: "",
                    color = palette.text.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 17.sp
                )

                // score if available
                if (awayScore != null && homeScore != null) {
                    // The score line appears only when both scores are known, aligned to the end
                    // of the text column.
                    TeamSummaryTexts(
                        Modifier
                            .padding(top = 2.dp, end = 1.dp)
                            .align(Alignment.End),
                        play.homeShortName,
                        homeScore,
                        awayScore,
                        play.awayShortName,
                        play.scoringTeam
                    )
                }
            }
        }
    }
    // The divider sits outside the padded column, so it spans the caller's full width below the
    // card.
    if (showDivider) {
        HorizontalDivider(color = palette.divider)
    }
}

/**
 * Maps the batter's side onto the local `Handedness` type, one case for each side.
 */
fun toHandedness(side: BatSide): Handedness {
    return when (side) {
        BatSide.Left -> Handedness.Left
        BatSide.Right -> Handedness.Right
    }
}

/**
 * Shows the pitcher and batter rows, the bases and the situation text, beside a strike-zone box
 * whose height follows the player column.
 */
@Composable
fun AtBatSummaryCard(
    state: BaseballPlayDetailsState,
    modifier: Modifier = Modifier,
    onPlayerTap: (PlayerLink) -> Unit
) {
    val density = LocalDensity.current
    // Starts at zero, so in the first frame the zone box has no height; the box grows once the
    // column below reports its measured height.
    var zoneHeight by remember { mutableStateOf(0.dp) }
    val palette = LocalThemePalette.current
    val plate = state.plateInfo

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Box(
            modifier = Modifier
                .weight(0.3f)
                .height(zoneHeight)
                .background(palette.backgrounds.card, RoundedCornerShape(10))
        ) {
            val strikeZone = plate.strikeZone
            if (strikeZone != null) {
                // The 350 ms delay makes the pitch dots appear one after another in this card.
                ColoredBallBar(strikeZone, zoneHeight, 350.milliseconds)
            }
        }

        // the strike zone matches the height of the player rows
        Column(
            modifier = Modifier
                .weight(0.7f)
                .padding(start = 8.dp)
                .onGloballyPositioned { coordinates ->
                    zoneHeight = with(density) { coordinates.size.height.toDp() }
                }
        ) {
            // Both player rows get an empty leading slot, so no label column is drawn here.
            PitchSummaryRow(plate.pitcher, plate.showHeadshots, onPlayerTap) {}
            HorizontalDivider(
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .fillMaxWidth(),
                color = palette.indicators.line
            )
            PitchCountRow(plate.batter, plate.showHeadshots, onPlayerTap, leading = {}, isAtBat = true)
            HorizontalDivider(
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .fillMaxWidth(),
                color = palette.indicators.line
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.width(34.dp)) {
                    BasesView(Modifier.size(BasesWidth * 0.8f, BasesHeight * 0.8f), state.bases)
                }
                val situation = state.situation
                if (!situation.isNullOrBlank()) {
                    Text(
                        text = situation,
                        modifier = Modifier.padding(start = 2.dp),
                        color = palette.text.primary,
                        fontSize = 13.5.sp
                    )
                }
                Spacer(Modifier.weight(1f))
            }
            // This trailing space counts toward the measured column height, so it also makes the
            // strike-zone box taller.
            Spacer(Modifier.height(20.dp))
        }
    }
}

/**
 * Shows a labelled item's name, with a team badge at the end, on a card-coloured row.
 */
@Composable
fun LabeledRow(
    item: Labeled,
    modifier: Modifier = Modifier
) {
    val palette = LocalThemePalette.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(palette.backgrounds.card)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.name,
            modifier = Modifier.weight(1f),
            color = palette.text.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        val density = LocalDensity.current
        // The badge size is given in sp and converted to dp, so it scales with the user's font
        // size like the text beside it.
        TeamBadge(
            Modifier.padding(start = 8.dp),
            item.logoUrl,
            item.rank,
            item.abbreviation,
            with(density) { 22.sp.toDp() },
            14.sp
        )
    }
}

/**
 * Gives a string resource a fixed width, so labels stacked in several rows line up in one column.
 */
@Composable
fun StringResourceText(
    resId: Int,
    width: Dp,
    style: TextStyle
) {
    Text(
        text = stringResource(resId),
        modifier = Modifier
            .padding(end = 6.dp)
            .width(width),
        style = style
    )
}

/**
 * Lists one pitch with its number, a coloured dot, its header and muted details, and the
 * ball-strike count at the end.
 */
@Composable
fun PitchStatsRow(
    pitch: Pitch2,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true
) {
    val palette = LocalThemePalette.current
    Column(modifier = modifier) {
        if (showDivider) {
            HorizontalDivider(color = palette.divider)
        }

        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Pitches with no number, such as pickoffs, leave this fixed-width cell empty, so
            // their dots still line up with the numbered rows.
            Text(
                text = pitch.number?.toString() ?: "",
                modifier = Modifier.width(18.dp),
                color = palette.text.tertiary,
                fontSize = 13.sp,
                maxLines = 1
            )
            Icon(
                imageVector = CircleIcon,
                contentDescription = "",
                modifier = Modifier
                    .graphicsLayer(alpha = 0.7f)
                    .size(10.dp),
                tint = pitch.color
            )

            // The header and details share one text so they wrap together within the two-line
            // limit; two spaces separate them.
            val text = buildAnnotatedString {
                append(pitch.header + "  ")
                withStyle(SpanStyle(color = palette.text.muted, fontSize = 12.sp)) {
                    append(pitch.details)
                }
            }
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                color = palette.text.secondary,
                fontSize = 14.sp,
                maxLines = 2
            )

            // ball-strike count
            Text(
                text = pitch.count,
                modifier = Modifier.padding(vertical = 4.dp),
                color = palette.text.secondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
        }
    }
}

/**
 * Shared layout for a player: a leading slot, an optional headshot, then a name line and a stats
 * line, each limited to one line.
 */
@Composable
fun PlayerInfoRow(
    modifier: Modifier,
    name: String,
    detail: String,
    badge: PlayerBadge?,
    stats: ImmutableList<Stat>?,
    headshotUrl: String?,
    showHeadshot: Boolean,
    leading: @Composable () -> Unit
) {
    val palette = LocalThemePalette.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        leading()
        Spacer(Modifier.width(2.dp))

        // optional headshot
        if (showHeadshot) {
            PlayerHeadshot(
                headshotUrl ?: "",
                Modifier
                    .align(Alignment.Top)
                    .size(32.dp)
            )
            Spacer(Modifier.width(8.dp))
        }

        Column {
            val nameText = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    // A blank name is replaced by a single space, so the line keeps its height
                    // when the player is unknown.
                    append(if (name.isBlank()) " " else name)
                }
                if (badge != null) {
                    append("  ")
                    // The badge is placed as inline content whose id comes from the badge, and the
                    // `badgeInlineContent` map below supplies the matching content.
                    appendInlineContent(badgeInlineContentId(badge))
                }
                if (!detail.isBlank()) {
                    withStyle(SpanStyle(color = palette.text.muted, fontSize = 12.5.sp)) {
                        append("  " + detail)
                    }
                }
            }
            Text(
                text = nameText,
                modifier = Modifier,
                color = palette.text.secondary,
                fontSize = 13.5.sp,
                lineHeight = 17.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                inlineContent = badgeInlineContent(12.5.sp, palette.accents.badge)
            )

            // first stat is followed by a separator, the rest by spaces
            val statsText = buildAnnotatedString {
                // Stats [("2-3", null), ("1", "HR"), ("3", "RBI")] render as "2-3  |  1 HR  3
                // RBI": the first stat is fully bold, and later labels are muted and smaller.
                if (stats != null) {
                    stats.forEachIndexed { index, stat ->
                        if (index == 0) {
                            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                                append(stat.value)
                                val label = stat.label
                                if (label != null) {
                                    append(" $label")
                                }
                            }
                            // A single stat gets no separator after it.
                            if (stats.size > 1) {
                                withStyle(SpanStyle(color = palette.separator)) {
                                    append("  |  ")
                                }
                            }
                        } else {
                            val label = stat.label
                            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                                append(stat.value)
                            }
                            if (label != null) {
                                withStyle(SpanStyle(color = palette.text.muted, fontSize = 12.sp)) {
                                    append(" $label")
                                }
                            }
                            // No trailing spaces follow the last stat.
                            if (index < stats.lastIndex) {
                                append("  ")
                            }
                        }
                    }
                }
            }
            Text(
                text = statsText,
                modifier = Modifier,
                color = palette.text.secondary,
                fontSize = 13.5.sp,
                lineHeight = 17.sp,
                maxLines = 1
            )
        }
    }
}

/**
 * Shows the pitcher, at-bat and on-deck rows with short labels, beside a strike-zone box sized to
 * the rows' height.
 */
@Composable
fun PlateAppearanceSection(
    plate: PlateInfo,
    modifier: Modifier,
    onPlayerTap: (PlayerLink) -> Unit
) {
    val density = LocalDensity.current
    // Starts at zero, like the zone height in the at-bat card; the box on the right takes its
    // height once the rows have been measured.
    var rowsHeight by remember { mutableStateOf(0.dp) }
    val palette = LocalThemePalette.current
    val labelStyle = TextStyle(
        color = palette.text.secondary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.End
    )
    val measurer = rememberTextMeasurer(2)
    // the label column is as wide as the widest abbreviation
    val labelWidth = remember {
        val labels = arrayOf("AB", "OD")
        val first = Dp(measureTextWidth(measurer, density, labels[0], labelStyle))
        val second = Dp(measureTextWidth(measurer, density, labels[1], labelStyle))
        maxOf(first, second)
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Column(
            modifier = Modifier
                .weight(0.7f)
                .padding(end = 8.dp)
                .onGloballyPositioned { coordinates ->
                    rowsHeight = with(density) { coordinates.size.height.toDp() }
                }
        ) {
            // pitcher row
            PitchSummaryRow(plate.pitcher, plate.showHeadshots, onPlayerTap) {
                // The same fixed width goes to every label, so the three abbreviations right-align
                // in one column.
                StringResourceText(R.string.pitcher_abbreviation, labelWidth, labelStyle)
            }
            HorizontalDivider(
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .fillMaxWidth(),
                color = palette.indicators.line
            )
            // batter row
            PitchCountRow(
                plate.batter,
                plate.showHeadshots,
                onPlayerTap,
                leading = { StringResourceText(R.string.at_bat_abbreviation, labelWidth, labelStyle) },
                isAtBat = true
            )
            Spacer(Modifier.height(6.dp))
            // on-deck row
            PitchCountRow(
                plate.onDeck,
                plate.showHeadshots,
                onPlayerTap,
                leading = { StringResourceText(R.string.on_deck_abbreviation, labelWidth, labelStyle) },
                isAtBat = false
            )
        }

        Box(
            modifier = Modifier
                .weight(0.3f)
                .height(rowsHeight)
                .background(palette.backgrounds.card, RoundedCornerShape(10))
        ) {
            val strikeZone = plate.strikeZone
            if (strikeZone != null) {
                // With a zero delay all pitch dots appear at once.
                ColoredBallBar(strikeZone, rowsHeight, 0.milliseconds)
            }
        }
    }
}

/**
 * Builds the pitcher's row; a null pitcher gives an empty name and no stats, and the row passes
 * the pitcher's link to `playerClickable`.
 */
@Composable
fun PitchSummaryRow(
    pitcher: Pitcher2?,
    showHeadshot: Boolean,
    onPlayerTap: (PlayerLink) -> Unit,
    leading: @Composable () -> Unit
) {
    PlayerInfoRow(
        modifier = Modifier.playerClickable(pitcher?.link, onPlayerTap),
        name = pitcher?.name ?: "",
        detail = "",
        badge = pitcher?.badge,
        stats = pitcher?.stats,
        headshotUrl = pitcher?.headshotUrl,
        showHeadshot = showHeadshot,
        leading = leading
    )
}

/**
 * Builds a batter's row; `isAtBat` chooses between the batter's at-bat badge and their general
 * badge.
 */
@Composable
fun PitchCountRow(
    batter: Batter2?,
    showHeadshot: Boolean,
    onPlayerTap: (PlayerLink) -> Unit,
    leading: @Composable () -> Unit,
    isAtBat: Boolean
) {
    val badge = if (isAtBat) batter?.atBatBadge else batter?.badge
    PlayerInfoRow(
        modifier = Modifier.playerClickable(batter?.link, onPlayerTap),
        name = batter?.name ?: "",
        detail = batter?.detail ?: "",
        badge = badge,
        stats = batter?.stats,
        headshotUrl = batter?.headshotUrl,
        showHeadshot = showHeadshot,
        leading = leading
    )
}

/**
 * Draws the strike-zone outline and one coloured dot per pitch, scaled from inches to the box's
 * height.
 */
@Composable
fun ColoredBallBar(state: StrikeZoneState, size: Dp, revealDelay: Duration) {
    // The chart is slightly narrower than tall: a 130 dp box is 120 dp wide.
    val width = size * 0.9230769f
    val density = LocalDensity.current
    val palette = LocalThemePalette.current
    // Alpha of the zone outline, animated from 0 to 1 below.
    val batterReveal = remember { Animatable(0f) }
    // The pitches shown so far; the effect below grows it one pitch at a time.
    val shownPitches = remember { mutableStateOf<List<Pitch2>>(emptyList()) }

    // strike zone outline, in inches scaled to the box
    DrawingCanvas(
        Modifier
            .height(size)
            .width(width)
    ) {
        // The drawing height covers 1.5 times the zone top, so the top edge sits at two thirds of
        // the height. With zoneTop 42 in and a 126 px canvas, one inch is 2 px, the zone is 34 px
        // wide and its top is at y = 42.
        val inch = this.size.height / (state.zoneTop * 1.5f)
        val zoneWidth = 17f * inch
        drawRect(
            color = palette.indicators.line,
            topLeft = Offset((this.size.width - zoneWidth) / 2f, this.size.height - state.zoneTop * inch),
            size = Size(zoneWidth, (state.zoneTop - state.zoneBottom) * inch),
            alpha = batterReveal.value,
            style = Stroke(width = with(density) { 1.dp.toPx() })
        )
    }

    BoxWithConstraints(
        Modifier
            .height(size)
            .width(width)
    ) {
        // Uses the same inch scale as the outline, in dp, so the dots line up with the drawn zone.
        val inch = maxHeight / (state.zoneTop * 1.5f)
        shownPitches.value.forEach { pitch ->
            val x = pitch.x
            val z = pitch.z
            // Pitches with no location are left out of the chart but stay in the list.
            if (x != null && z != null) {
                // x is measured from the centre and z from the bottom, and the 6 dp offset centres
                // the 12 dp dot. With inch = 2 dp in a 120 dp wide, 126 dp tall box, x = 5 and z =
                // 30 give offsets (64, 60).
                Box(
                    Modifier
                        .offset(x = maxWidth / 2 + inch * x - 6.dp, y = maxHeight - inch * z - 6.dp)
                        .size(12.dp)
                        .background(pitch.color, CircleShape)
                )
            }
        }
    }

    // reveal the pitches one after another
    LaunchedEffect(state.pitches) {
        shownPitches.value = emptyList()
        state.pitches.forEach { pitch ->
            delay(revealDelay)
            // Each step builds a new list, so the state change triggers recomposition.
            shownPitches.value = shownPitches.value + pitch
        }
    }

    // Fades the outline in on the first composition and again whenever the handedness changes.
    LaunchedEffect(state.handedness) {
        batterReveal.snapTo(0f)
        batterReveal.animateTo(1f)
    }
}

/**
 * Returns null when there are no pitches or no pitch has both zone limits; otherwise it averages
 * the limits and builds a marker for each pitch whose result is not `Unknown`.
 */
fun buildStrikeZone(pitches: List<Pitch>?, pitcherHand: Handedness): StrikeZoneState? {
    if (pitches == null) return null
    val tops = ArrayList<Float>()
    val bottoms = ArrayList<Float>()
    for (pitch in pitches) {
        // A pitch missing either limit is skipped before anything is added, so the two lists
        // always stay the same length.
        val top = pitch.strikeZoneTop?.toFloat() ?: continue
        val bottom = pitch.strikeZoneBottom?.toFloat() ?: continue
        tops.add(top)
        bottoms.add(bottom)
    }
    if (bottoms.isEmpty() || tops.isEmpty()) return null
    // feet to inches
    val zoneTop = tops.average().toFloat() * 12f
    val zoneBottom = bottoms.average().toFloat() * 12f
    // Numbers come from each pitch's position in the full list, so dropping an `Unknown` pitch
    // leaves a gap in the numbering rather than shifting later numbers. A null result is kept and
    // gets no number.
    val markers = pitches.mapIndexedNotNull { index, pitch ->
        if (pitch.result == PitchResult.Unknown) null else pitch.toPitchMarker(index + 1)
    }
    return StrikeZoneState(zoneTop, zoneBottom, pitcherHand, markers.toImmutableList())
}

/**
 * Converts a pitch to its display marker: a number only for counted results, a colour by result,
 * the location in inches, header and description text, and a "balls-strikes" count.
 */
fun Pitch.toPitchMarker(number: Int): Pitch2 {
    // Pickoffs and unknown or missing results get no number, so their rows show an empty number
    // cell.
    val pitchNumber = when (result) {
        PitchResult.Ball,
        PitchResult.StrikeLooking,
        PitchResult.StrikeSwinging,
        PitchResult.InPlay -> number
        PitchResult.Pickoff,
        PitchResult.Unknown -> null
        null -> null
    }
    val color = when (result) {
        PitchResult.Ball -> PitchBallColor
        PitchResult.StrikeLooking, PitchResult.StrikeSwinging -> PitchStrikeColor
        PitchResult.InPlay -> PitchInPlayColor
        PitchResult.Pickoff -> PitchPickoffColor
        else -> PitchUnknownColor
    }
    // Balls 2 and strikes 1 give "2-1"; if either is missing, the count is empty.
    val count = if (strikes != null && balls != null) "$balls-$strikes" else ""
    // Location values are in feet and are multiplied by 12 to match the inch scale used by the
    // chart.
    return Pitch2(
        pitchNumber,
        color,
        x?.let { xVal -> xVal.toFloat() * 12f },
        z?.let { zVal -> zVal.toFloat() * 12f },
        header ?: "",
        pitchDescription(this),
        count
    )
}
