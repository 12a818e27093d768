/*
 * Small composables for a schedule game card and list: the scores, the winner triangle, the
 * channel lines, section headers, the status on the right and the favourite-teams banner. Each one
 * takes the caller's Composer and runs its body through inComposer with changed flags 0. Colours
 * come from LocalAppColors, except in the overload that is handed a packed colour.
 */
package com.selterex.app.compose.screen.schedule.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import callbacks.AlarmTapHandler
import com.scores.schedule.stats.football.nfl.R

/*
 * The schedule game card's pieces of the other generation, in the compiled form their restart lambdas call
 * (arguments, then the composer and the changed flags). Each body is a plain composable, handed the caller's
 * composer through its Java face.
 */

@Suppress("UNCHECKED_CAST")
private fun inComposer(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** A team's score in the game card. */
fun Score(score: Int, composer: Composer, changed: Int) = inComposer(composer) {
    // Shown as the plain integer with no padding; for example, 7 shows as 7.
    Text(score.toString(), color = LocalAppColors.current.text.primary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
}

/** The small triangle beside the winner's score; a loser keeps the same width empty, so the scores line up. */
fun WinnerTriangle(isWinner: Boolean, composer: Composer, changed: Int) = inComposer(composer) {
    // The colour is read during composition because the Canvas draw block cannot read a
    // CompositionLocal.
    val color = LocalAppColors.current.text.primary
    // The size and padding do not depend on isWinner; only the drawing does.
    Canvas(Modifier.padding(start = 4.dp).size(6.dp, 8.dp)) {
        if (isWinner) {
            // A left-pointing triangle with its apex at mid-height on the left edge and its base
            // along the right edge; at 6 by 8 dp the corners are (6,0), (0,4) and (6,8) in dp.
            val path = Path().apply {
                moveTo(size.width, 0f)
                lineTo(0f, size.height / 2f)
                lineTo(size.width, size.height)
                close()
            }
            drawPath(path, color)
        }
    }
}

/** A channel's name followed by its inline icon (the id of the inline content is the text itself). */
fun ChannelText(text: String, inlineContent: InlineTextContent, composer: Composer, changed: Int) = inComposer(composer) {
    // The inline placeholder's id is the text itself, and the map below must use the same key; for
    // example, CH1 gives "CH1 " followed by the placeholder with id CH1 and alternate text CH1.
    val annotated = buildAnnotatedString {
        append(text)
        append(" ")
        appendInlineContent(text, text)
    }
    // The one-entry map pairs the id appended above with the given inline content.
    Text(annotated, inlineContent = mapOf(text to inlineContent), fontSize = 12.sp, color = LocalAppColors.current.text.secondary)
}

/** The card's bottom line of channels: the TV channel, then the radio one; a blank one is left out. */
fun ScheduleBottomChannels(tv: String, radio: String, composer: Composer, changed: Int) = inComposer(composer) {
    val color = LocalAppColors.current.text.secondary
    Row {
        if (tv.isNotBlank()) Text(tv, fontSize = 12.sp, color = color)
        // The spacer appears only when both names show, so a single channel has no stray gap, and
        // two blank names give an empty row.
        if (tv.isNotBlank() && radio.isNotBlank()) Spacer(Modifier.width(8.dp))
        if (radio.isNotBlank()) Text(radio, fontSize = 12.sp, color = color)
    }
}

/** A section header of the schedule list (the day or the round). */
fun ScheduleHeader(changed: Int, defaultFlags: Int, composer: Composer, modifier: Modifier, text: String) = inComposer(composer) {
    // Padding is added after the caller's modifier, so it sits inside whatever size the caller
    // sets.
    Text(text, modifier.padding(horizontal = 12.dp, vertical = 8.dp), fontWeight = FontWeight.Bold, color = LocalAppColors.current.text.primary)
}

/** The status at the card's right (final, the period and clock, the start time), styled text. */
fun ScheduleRightStatusText(
    text: AnnotatedString,
    modifier: Modifier,
    fontWeight: FontWeight,
    composer: Composer,
    changed: Int,
    defaultFlags: Int,
) = inComposer(composer) {
    // The caller chooses the weight; the size and the primary text colour are fixed.
    Text(text, modifier, fontSize = 13.sp, fontWeight = fontWeight, color = LocalAppColors.current.text.primary)
}

/** The status at the card's right as plain text in the given colour (packed as Compose packs a Color). */
fun ScheduleRightStatusText(
    text: String,
    modifier: Modifier,
    color: Long,
    fontWeight: FontWeight,
    composer: Composer,
    changed: Int,
    defaultFlags: Int,
) = inComposer(composer) {
    // toULong keeps the Long's bits, so Color gets the same packed value the caller encoded.
    Text(text, modifier, fontSize = 13.sp, fontWeight = fontWeight, color = Color(color.toULong()))
}

/**
 * The favourite teams banner: a tap on it answers true (open the team list), its close mark false (dismiss it);
 * the spacer row under it when asked for.
 */
fun BannerFavoriteTeams(
    modifier: Modifier,
    innerModifier: Modifier,
    includeSpacer: Boolean,
    onTap: AlarmTapHandler,
    composer: Composer,
    changed: Int,
) = inComposer(composer) {
    // The caller's modifier wraps the whole banner, and innerModifier shapes only the row.
    Column(modifier) {
        Row(innerModifier.fillMaxWidth()) {
            // Only this title, weighted to fill the rest of the row, reports true; padding after
            // clickable makes the padded area tappable.
            Text(
                stringResource(R.string.favorite_teams),
                Modifier.weight(1f).clickable { onTap(true) }.padding(12.dp),
                color = LocalAppColors.current.text.primary,
            )
            // The close mark reports false, and its padding widens its tap target.
            Text("\u2715", Modifier.clickable { onTap(false) }.padding(12.dp), color = LocalAppColors.current.text.secondary)
        }
        // The divider and the 8 dp gap below the row appear only when includeSpacer is set.
        if (includeSpacer) {
            HorizontalDivider()
            Spacer(Modifier.height(8.dp))
        }
    }
}
