/*
 * Draws each kind of stat leader item. The header and the rows share fixed columns: 32 dp for the
 * rank, a weighted middle for the name that starts 40 dp in when pictures show, and a
 * right-aligned 64 dp for the stat. This keeps the header cells lined up over the row cells. Taps
 * leave through lambdas, and the footer builds its action with StatLeaderFooterViewMoreAction.
 */
package com.selterex.app.compose.screen.statleaders.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import com.scores.schedule.stats.football.nfl.R
import androidx.compose.ui.res.stringResource
import com.selterex.app.compose.screen.statleaders.BigHeaderItem
import com.selterex.app.compose.screen.statleaders.FooterItem
import com.selterex.app.compose.screen.statleaders.HeaderItem
import com.selterex.app.compose.screen.statleaders.RowItem
import com.selterex.app.compose.screen.statleaders.StatLeadersState.Item

/*
 * The stat leaders' rows of this generation (the *Content wrappers beside this file call them): the big header
 * naming the stat, the column header, a leader's row, the "view more" footer.
 */

/** The stat's name, and its condition (minimum attempts ...) under it when there is one. */
@Composable
fun StatLeaderBigHeader(state: BigHeaderItem) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        Text(state.title, color = LocalAppColors.current.text.primary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // A blank description is dropped just like a null one, so no empty line is drawn.
        state.description?.takeIf { it.isNotBlank() }?.let {
            Text(it, color = LocalAppColors.current.text.secondary, fontSize = 13.sp)
        }
    }
}

/** One header cell's text. */
@Composable
fun StatLeaderHeaderText(modifier: Modifier = Modifier, text: String, textAlign: TextAlign) {
    // The secondary colour and 12 sp set header cells apart from row text.
    Text(text, modifier, color = LocalAppColors.current.text.secondary, fontSize = 12.sp, fontWeight = FontWeight.Medium, textAlign = textAlign)
}

/** The column header over the rows: the rank, the name (player or team, with the picture's room), the stat. */
@Composable
fun StatLeaderHeader(state: HeaderItem, showingImages: Boolean) {
    // The background comes before the padding, so the divider colour fills the padded strip.
    Row(
        Modifier.fillMaxWidth().background(LocalAppColors.current.background.divider).padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StatLeaderHeaderTextContent(Modifier.width(32.dp), "#", TextAlign.Start)
        // The name column's title follows the header type: the player label or the team label.
        val name = stringResource(if (state.type == Item.Type.Player) R.string.stat_leaders_tab_player else R.string.stat_leaders_tab_team)
        // Uses the same 40 dp inset as the row's name, which keeps room for a picture when
        // pictures show.
        StatLeaderHeaderTextContent(Modifier.weight(1f).padding(start = if (showingImages) 40.dp else 0.dp), name, TextAlign.Start)
        StatLeaderHeaderTextContent(Modifier.width(64.dp), state.text, TextAlign.End)
    }
}

/** A leader's row: rank, name with details (jersey, position) and team, the stat; a tap hands on the team and row type. */
@Composable
fun StatLeaderRow(state: RowItem, showingImages: Boolean, onRowTap: (Int, Item.Type) -> Unit) {
    // Captured as a local val, so the null check smart-casts it for the click lambda.
    val teamId = state.teamId
    // Without a team id the row gets no clickable, so it neither ripples nor reports taps.
    val tap = if (teamId != null) Modifier.clickable { onRowTap(teamId, state.type) } else Modifier
    // then(tap) comes before the padding, so the tap covers the padded row.
    Row(Modifier.fillMaxWidth().then(tap).padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(state.rank, Modifier.width(32.dp), color = LocalAppColors.current.text.secondary, fontSize = 14.sp)
        Column(Modifier.weight(1f).padding(start = if (showingImages) 40.dp else 0.dp)) {
            Text(state.name, color = LocalAppColors.current.text.primary, fontSize = 15.sp, fontWeight = if (state.isFirst) FontWeight.Bold else FontWeight.Medium)
            // Blank parts drop out; for example, details "#12 QB" and team "Team A" give "#12 QB •
            // Team A", the team alone gives "Team A", and neither gives no second line.
            val second = listOfNotNull(state.details?.takeIf { it.isNotBlank() }, state.teamName.takeIf { it.isNotBlank() }).joinToString(" \u2022 ")
            if (second.isNotEmpty()) Text(second, color = LocalAppColors.current.text.secondary, fontSize = 13.sp)
        }
        // The 64 dp end-aligned width matches the header's stat cell.
        Text(state.stat, Modifier.width(64.dp), color = LocalAppColors.current.text.primary, fontSize = 15.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.End)
    }
}

/** The link to the stat's full list. */
@Composable
fun StatLeaderFooter(state: FooterItem, onViewMoreTap: (String, String) -> Unit) {
    // Padding follows clickable, so the whole padded strip is tappable; the action is built from
    // the tap handler and this footer's state.
    Text(
        stringResource(R.string.stat_leaders_view_more),
        Modifier.fillMaxWidth().clickable(onClick = StatLeaderFooterViewMoreAction(onViewMoreTap, state)).padding(12.dp),
        color = LocalAppColors.current.text.accent,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
    )
}
