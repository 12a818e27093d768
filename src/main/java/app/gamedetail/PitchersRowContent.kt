/*
 * Builds the BoxScope content lambda that draws one PitchersRow, with the away pitcher aligned to
 * the start edge and the home pitcher to the end edge. Each side is a Row made tappable through
 * withPlayerTap with that pitcher's own link, so a tap reports only the pitcher on that side. Each
 * side shows a headshot only when a URL exists, a primary-colored name and an optional secondary
 * line. That line joins the extra text with an inline hand icon whose id comes from handToKey and
 * is resolved against the map from handIconMap when the Text draws. Sizes come from parameters so
 * callers can scale the row.
 */
package app.gamedetail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.images.PlayerHeadshot
import app.scoreboard.model.PlayerScreenLink
import app.scoreboard.model.handIconMap
import app.scoreboard.model.handToKey
import app.scoreboard.model.withPlayerTap
import app.theme.LocalAppColors

// Away pitcher sits on the start side of the row, home pitcher is mirrored on the end side.
internal fun pitchersRowContent(
    row: PitchersRow,
    onClick: (PlayerScreenLink) -> Unit,
    headshotSize: Dp,
    nameFontSize: TextUnit,
    handIconSize: TextUnit,
    extraFontSize: TextUnit,
): @Composable BoxScope.() -> Unit = {
    val awayPitcher = row.awayPitcher
    val homePitcher = row.homePitcher
    Row(
        modifier = Modifier.align(Alignment.CenterStart).withPlayerTap(awayPitcher.playerLink, onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The headshot is top-aligned rather than centered, so it stays level with the name when
        // the extra line makes the column taller.
        val headshotUrl = awayPitcher.headshotUrl
        if (headshotUrl != null) {
            PlayerHeadshot(
                headshotUrl,
                Modifier.padding(end = 4.dp).align(Alignment.Top).size(headshotSize),
            )
        }
        Column {
            Text(awayPitcher.name, color = LocalAppColors.current.text.primary, fontSize = nameFontSize)
            val extra = awayPitcher.extra
            // With no extra text the hand icon is not shown either, even when hand is set.
            if (extra != null) {
                val text = buildAnnotatedString {
                    // Hand icon goes before the extra text
                    val hand = awayPitcher.hand
                    if (hand != null) {
                        appendInlineContent(handToKey(hand))
                        append(" ")
                    }
                    append(extra)
                }
                // The icon's size comes from handIconSize, apart from the extraFontSize used for
                // the text, and its color is the theme's muted icon color.
                Text(
                    text,
                    color = LocalAppColors.current.text.secondary,
                    fontSize = extraFontSize,
                    inlineContent = handIconMap(handIconSize, LocalAppColors.current.icon.muted),
                )
            }
        }
    }
    Row(
        modifier = Modifier.align(Alignment.CenterEnd).withPlayerTap(homePitcher.playerLink, onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // End alignment keeps both text lines flush against the headshot on the mirrored side.
        Column(horizontalAlignment = Alignment.End) {
            Text(homePitcher.name, color = LocalAppColors.current.text.primary, fontSize = nameFontSize)
            val extra = homePitcher.extra
            if (extra != null) {
                val text = buildAnnotatedString {
                    // The order is the reverse of the away side: extra "X" with a hand becomes
                    // "X", then a space, then the icon placeholder.
                    append(extra)
                    // Hand icon goes after the extra text on the mirrored side
                    val hand = homePitcher.hand
                    if (hand != null) {
                        append(" ")
                        appendInlineContent(handToKey(hand))
                    }
                }
                Text(
                    text,
                    color = LocalAppColors.current.text.secondary,
                    fontSize = extraFontSize,
                    inlineContent = handIconMap(handIconSize, LocalAppColors.current.icon.muted),
                )
            }
        }
        // The headshot is placed after the Column so it sits at the outer end edge, which is why
        // its padding moves to the start side.
        val headshotUrl = homePitcher.headshotUrl
        if (headshotUrl != null) {
            PlayerHeadshot(
                headshotUrl,
                Modifier.padding(start = 4.dp).align(Alignment.Top).size(headshotSize),
            )
        }
    }
}
