/*
 * Compose pieces for a matchup recap screen. showMatchupContent reads the view model's state and
 * shows either an error message or a scrolling column of recap sections. The shared text helpers
 * (headline, bullet list, body text, section header) set their colours from ThemeProvider and use
 * the same 18dp side inset. Stat rows place an away and a home TableRowStat on either side of a
 * centred label, with a small triangle marker next to any value whose advantage flag is set.
 * showPlayerCard draws one play, and the three plain functions at the end handle alpha and hit
 * testing against layout bounds.
 */
package app.matchup.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.scores.schedule.stats.football.nfl.R
import app.theme.ThemeProvider
import app.style.TextStyles
import app.bradevan.PlayDetail
import app.bradevan.PlayDetailHelpers
import app.recap.model.MessageItem
import app.recap.model.Recap2
import app.recap.model.RecapViewModel
import app.store.JsonFactory
import app.util.AppHelpers
import app.tablestats.TableRowStat

/**
 * Bold headline in the primary shape colour, using the same 18dp side inset as the bullet list,
 * body text and section dividers.
 */
@Composable
fun showHeadline(headline: String) {
    Text(
        text = headline,
        modifier = Modifier.padding(horizontal = 18.dp),
        color = ThemeProvider.colorScheme.current.shapes.primary,
        fontSize = 17.5.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 25.sp
    )
}

@Composable
fun showBulletList(bulletWidth: Dp = 20.dp, itemSpacing: Dp = 12.dp, items: List<String>) {
    // The bullet glyph and the item text share this style, so both get the same size and line
    // height. The colour is primary in the light scheme and secondary otherwise.
    val textStyle = TextStyle(
        color = if (ThemeProvider.colorScheme.current.isLight) {
            ThemeProvider.colorScheme.current.shapes.primary
        } else {
            ThemeProvider.colorScheme.current.shapes.secondary
        },
        fontSize = 15.sp,
        lineHeight = 21.sp
    )
    Column(modifier = Modifier.padding(horizontal = 18.dp)) {
        // An empty list draws only the padded Column, and items.last() is never called because the
        // loop body does not run.
        for (item in items) {
            // The bullet takes a fixed-width centred column and the text fills the rest through
            // weight, so wrapped lines stay indented past the bullet.
            Row {
                Text(
                    text = "\u2022",
                    modifier = Modifier.width(bulletWidth),
                    textAlign = TextAlign.Center,
                    style = textStyle
                )
                Text(
                    text = item,
                    modifier = Modifier.weight(1f),
                    style = textStyle
                )
            }
            // No gap after the last entry
            if (itemSpacing > 0.dp && item != items.last()) {
                Spacer(modifier = Modifier.height(itemSpacing))
            }
        }
    }
}

@Composable
fun showMatchupContent(viewModel: RecapViewModel, onPlayerTap: (PlayDetail) -> Unit) {
    val recapState by AppHelpers.collectWithLifecycle(viewModel.uiState)
    // recapState is a delegated property, so Kotlin cannot smart-cast it and each branch casts it
    // explicitly. A state that is neither type draws nothing.
    when (recapState) {
        is MessageItem -> {
            JsonFactory.showErrorMessage(
                message = (recapState as MessageItem).message
            )
        }

        is Recap2 -> {
            val recap = (recapState as Recap2)
            showLoadedContent(
                recap = recap,
                onPlayerTap = onPlayerTap
            )
        }
    }
}

@Composable
fun showLoadedContent(recap: Recap2, onPlayerTap: (PlayDetail) -> Unit) {
    val scrollState = rememberScrollState()

    // The scroll modifier wraps the whole column, so all sections scroll together as one page
    // rather than each section scrolling on its own.
    Box(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 18.dp)
        ) {
            recap.sections.forEachIndexed { index, recapItem ->
                MatchDetailContent(
                    item = recapItem,
                    onPlayerTap = onPlayerTap
                )

                // Spacers go only between sections. For example, three sections get two 21dp gaps,
                // after index 0 and index 1. An empty list leaves only the vertical padding.
                if (index < recap.sections.size - 1) {
                    // Spacer between sections
                    Spacer(modifier = Modifier.height(21.dp))
                }
            }
        }
    }
}

/**
 * Draws the value text in a fixed 70dp slot, then either the marker or a spacer. The marker takes
 * 5dp of start padding plus 5dp of width, which is 10dp, the same as the spacer. Because of this,
 * the centred label stays in the same place whether or not a side has the advantage.
 */
@Composable
fun showAdvantageItem(modifier: Modifier = Modifier, stat: TableRowStat, isPast: Boolean) {
    val subtitle = stat.subtitle
    ContentComposables.showStatText(
        modifier = Modifier.width(70.dp),
        text = ContentComposables.buildStatText(
            stat.value,
            subtitle,
            ThemeProvider.colorScheme.current.shapes.muted
        ),
        style = TextStyles.withFontSize(11.sp, ThemeProvider.colorScheme.current.typography.caption),
        isPast = isPast
    )
    if (stat.advantage) {
        // Lift the marker above the subtitle line when there is one
        val bottomPadding = if (!subtitle.isNullOrBlank()) {
            // The lift is given in sp and converted through the current density, so it grows with
            // the font scale. At a font scale of 1.3, for example, 15sp becomes 19.5dp.
            with(LocalDensity.current) { 15.sp.toDp() }
        } else {
            0.dp
        }
        Image(
            painter = painterResource(R.drawable.triangle_point_left),
            contentDescription = "advantage",
            modifier = Modifier
                .padding(start = 5.dp, bottom = bottomPadding)
                .size(5.dp, 8.dp)
        )
    } else {
        Spacer(modifier = Modifier.width(10.dp))
    }
}

/**
 * Both columns align to the same edge of the enclosing Box (start for home, end for away), so they
 * overlap. The text's 10dp horizontal padding leaves room for the marker at that edge. The home
 * marker sits at the left and points right, toward the text. The away marker sits at the right and
 * points left.
 */
@Composable
fun BoxScope.showAdvantageRow(isHome: Boolean, item: TableRowStat) {
    val subtitle = item.subtitle
    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .align(if (isHome) Alignment.CenterStart else Alignment.CenterEnd),
        horizontalAlignment = if (isHome) Alignment.Start else Alignment.End
    ) {
        ContentComposables.showStatText(
            text = ContentComposables.buildStatText(
                item.value,
                subtitle,
                ThemeProvider.colorScheme.current.shapes.muted
            ),
            textAlign = if (isHome) TextAlign.Start else TextAlign.End,
            style = TextStyles.withFontSize(11.sp, ThemeProvider.colorScheme.current.typography.caption)
        )
    }

    // Without the advantage flag, nothing is drawn in the 10dp gap, and the text keeps the same
    // position either way.
    if (item.advantage) {
        Column(
            modifier = Modifier.align(if (isHome) Alignment.CenterStart else Alignment.CenterEnd),
            horizontalAlignment = Alignment.Start
        ) {
            // Lift the marker above the subtitle line when there is one
            val bottomPadding = if (!subtitle.isNullOrBlank()) {
                with(LocalDensity.current) { 15.sp.toDp() }
            } else {
                0.dp
            }
            Image(
                painter = painterResource(
                    if (isHome) R.drawable.triangle_point_right else R.drawable.triangle_point_left
                ),
                contentDescription = "advantage",
                modifier = Modifier
                    .padding(
                        start = if (isHome) 0.dp else 5.dp,
                        end = if (isHome) 5.dp else 0.dp,
                        bottom = bottomPadding
                    )
                    .size(5.dp, 8.dp)
            )
        }
    }
}

/**
 * Draws a top spacer, a divider, the uppercased title, a second divider and a 12dp gap, in that
 * order. The dividers use the 18dp inset, while the title row uses 24dp.
 */
@Composable
fun ColumnScope.SectionHeader(
    title: String,
    topSpacing: Dp = 36.dp,
    showIcon: Boolean = false
) {
    Spacer(modifier = Modifier.height(topSpacing))
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 18.dp),
        thickness = 3.dp,
        color = ThemeProvider.colorScheme.current.ripple.line
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The optional icon is 24dp tall and followed by an 8dp gap, which pushes the title to the
        // right.
        if (showIcon) {
            Image(
                painter = painterResource(R.drawable.superfan_icon),
                contentDescription = "Stadium Pulse Icon",
                modifier = Modifier.height(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(
            text = title.uppercase(),
            color = ThemeProvider.colorScheme.current.shapes.primary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(vertical = 2.dp)
        )
    }
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 18.dp),
        thickness = 3.dp,
        color = ThemeProvider.colorScheme.current.ripple.line
    )
    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
fun showBodyText(text: String, startPadding: Dp = 0.dp, fontWeight: FontWeight = FontWeight.Normal) {

    // The two padding modifiers add together. With startPadding = 12dp, for example, the text is
    // inset 30dp at the start and 18dp at the end.
    Text(
        text = text,
        color = if (ThemeProvider.colorScheme.current.isLight) {
            ThemeProvider.colorScheme.current.shapes.primary
        } else {
            ThemeProvider.colorScheme.current.shapes.secondary
        },
        fontSize = 15.sp,
        fontWeight = fontWeight,
        lineHeight = 21.sp,
        modifier = Modifier
            .padding(horizontal = 18.dp)
            .padding(start = startPadding)
    )
}

@Composable
fun showPlayerCard(play: PlayDetail, modifier: Modifier, greyBg: Boolean = true) {
    val homeScore = play.homeScore
    val awayScore = play.awayScore

    Column(modifier = modifier) {
        // IntrinsicSize.Min sets the row's height to its tallest child, so the badge's
        // fillMaxHeight matches the text column instead of trying to fill unbounded height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .then(
                    if (play.isScore) {
                        // The highlight is applied before the padding, so the tint also covers the
                        // 12dp and 8dp padding area of a scoring play.
                        Modifier.background(
                            ThemeProvider.colorScheme.current.ripple.highlight,
                            shape = RectangleShape
                        )
                    } else Modifier
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Team badge
            TeamBadges.showTeamBadge(
                Modifier
                    .fillMaxHeight()
                    .width(with(LocalDensity.current) { 38.sp.toDp() }),
                play.teamShortName,
                play.teamColor,
                play.teamLogoUrl,
                with(LocalDensity.current) { 24.sp.toDp() },
                14.sp,
                FontWeight.Bold
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
            ) {
                // Event type
                val eventType = play.eventType
                // A null or blank event type skips this line entirely, so the description moves up
                // to the top of the column. Penalties use the accent colour.
                if (eventType != null && eventType.isNotBlank()) {
                    Text(
                        text = eventType,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        color = if (play.isPenalty) ThemeProvider.colorScheme.current.shapes.accent else ThemeProvider.colorScheme.current.shapes.primary
                    )
                }
                // Description
                Text(
                    text = "${play.description}: ${play.clock}",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 17.sp,
                    color = ThemeProvider.colorScheme.current.shapes.primary,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // Score display for scoring plays
            if (homeScore != null && awayScore != null) {
                // The score badge appears only when both scores are non-null. It takes the away
                // values before the home values.
                PlayDetailHelpers.showScoreBadge(
                    awayScore,
                    homeScore,
                    play.awayShortName,
                    play.homeShortName,
                    play.homeTeamScored
                )
            }
        }

        // Each card ends with a full-width divider, so stacked cards are separated without extra
        // spacing.
        HorizontalDivider(color = ThemeProvider.colorScheme.current.divider)
    }
}

@Composable
fun showLabeledSurface(
    label: String,
    awayStat: TableRowStat,
    homeStat: TableRowStat,
    highlighted: Boolean,
    isPast: Boolean,
    emphasizeLabel: Boolean = false
) {
    // The away stat goes on the left and the home stat on the right. The label takes all the
    // remaining width through weight, so it stays centred between the two fixed-width stat slots.
    ContentComposables.showSurface(highlighted) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Away stat
            showAdvantageItem(
                stat = awayStat,
                isPast = isPast
            )

            Text(
                text = label,
                textAlign = TextAlign.Center,
                fontWeight = if (emphasizeLabel) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.weight(1f)
            )

            // Home stat
            showAdvantageItem(
                stat = homeStat,
                isPast = isPast
            )
        }
    }
}

/**
 * At an alpha of exactly 1 the modifier is returned unchanged, which avoids adding the graphics
 * layer that alpha creates. Any other value, including 0, is passed to alpha.
 */
fun withAlpha(modifier: Modifier, alpha: Float): Modifier {
    return if (alpha == 1f) modifier else modifier.alpha(alpha)
}

/**
 * Bounds of the node in window space, mapped back into the node's own coordinates.
 */
fun mapBounds(item: LayoutCoordinates): Rect {
    // boundsInWindow is clipped by the window and by ancestors, so for a partly hidden node the
    // result covers only the visible part. For example, a node 100px tall with its top 40px
    // scrolled out of view maps to a top of 40 and a bottom of 100.
    val windowBounds = item.boundsInWindow()
    val localTopLeft = item.windowToLocal(windowBounds.topLeft)

    // Both corners are mapped separately, so the result is in the node's own pixel space, with (0,
    // 0) at its unclipped top-left.
    val localBottomRight = item.windowToLocal(windowBounds.bottomRight)

    return Rect(
        localTopLeft.x,
        localTopLeft.y,
        localBottomRight.x,
        localBottomRight.y
    )
}

fun rectContains(rect: Rect, x: Float, y: Float): Boolean {
    // All four edges are inclusive, so a point exactly on the right or bottom edge counts as
    // inside, unlike Rect.contains. If left is greater than right, the range is empty and the
    // result is false.
    return x in rect.left..rect.right && y in rect.top..rect.bottom
}
