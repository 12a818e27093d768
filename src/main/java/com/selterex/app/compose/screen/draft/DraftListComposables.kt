/*
 * Draws the draft screen from a DraftListState: an optional clock block above a lazy list of
 * sticky round headers and pick rows. Each function takes the composer and flags by hand and runs
 * its body through inComposer, which calls the composable lambda as a two-argument function in the
 * caller's composer with a changed value of 0. PickText is shared by the rows and the clock, and
 * the clock receives the same onPickTapped callback as the rows.
 */
package com.selterex.app.compose.screen.draft

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import com.scores.schedule.stats.football.nfl.R

/*
 * The draft list's composables of this generation, in the compiled form their restart lambdas call (arguments,
 * the composer, the changed flags, then the defaults mask where there is one). Each body is a plain composable.
 */

@Suppress("UNCHECKED_CAST")
private fun inComposer(composer: Composer?, content: @Composable () -> Unit) {
    (content as (Composer?, Int) -> Unit).invoke(composer, 0)
}

/** The list: round headers (sticky) and picks, scrolled to the state's position when it changes. */
@OptIn(ExperimentalFoundationApi::class)
fun DraftList(state: DraftListState, onPickTapped: (Int) -> Unit, composer: Composer?, changed: Int) = inComposer(composer) {
    val listState = rememberLazyListState()
    // Keyed on the target and the flag, so a change to either restarts the effect and cancels a
    // scroll still running, while new items with the same target do not scroll again.
    LaunchedEffect(state.scrollTo, state.scrollImmediately) {
        // coerceIn with an upper bound of -1 would throw, so an empty list skips the scroll.
        if (state.items.isNotEmpty()) {
            // Clamped to the list: with 40 items, a target of 55 scrolls to 39 and -3 scrolls to
            // 0.
            val index = state.scrollTo.coerceIn(0, state.items.size - 1)
            if (state.scrollImmediately) listState.scrollToItem(index) else listState.animateScrollToItem(index)
        }
    }
    Column(Modifier.fillMaxSize()) {
        // The clock sits outside the LazyColumn, so it stays fixed while the list scrolls beneath
        // it.
        state.clockState?.let { Clock(it, onPickTapped, currentComposer, 0) }
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            // Each state item adds exactly one lazy entry, so scrollTo indexes both lists; keys
            // come from DraftItem.key, and a repeated round or overall number would give a
            // duplicate key, which LazyColumn rejects.
            for (item in state.items) {
                when (item) {
                    is RoundHeaderState -> stickyHeader(key = item.key) { RoundHeader(item, currentComposer, 0) }
                    is PickState -> item(key = item.key) { PickRow(item, onPickTapped, currentComposer, 0) }
                }
            }
        }
    }
}

/** A round's header: "Round n" and, before it starts, its start on a second line. */
@JvmName("RoundHeaderCompiled")
fun RoundHeader(state: RoundHeaderState, composer: Composer?, changed: Int) = inComposer(composer) {
    // One annotated string lets the date line be smaller and of normal weight inside the Text's
    // 16sp medium style.
    val text = buildAnnotatedString {
        append(stringResource(R.string.draft_round, state.round))
        val date = state.date
        // A null or blank date leaves a one-line header.
        if (!date.isNullOrBlank()) {
            withStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)) { append("\n$date") }
        }
    }
    Text(
        text,
        Modifier.background(LocalAppColors.current.background.divider).fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
        color = LocalAppColors.current.text.primary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
    )
}

/** The header in source form, as the list's item builder (DraftItemsBuilder) calls it. */
@Composable
fun RoundHeader(state: RoundHeaderState) = RoundHeader(state, currentComposer, 0)

/** A pick's row: its number in the round (and overall after round one), the team or the player; a tap hands on its index. */
@JvmName("PickRowCompiled")
fun PickRow(state: PickState, onPickTapped: (Int) -> Unit, composer: Composer?, changed: Int) = inComposer(composer) {
    Column {
        Row(
            Modifier.fillMaxWidth().clickable { onPickTapped(state.pickIndex) }.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val number = buildAnnotatedString {
                append(state.roundPick.toString())
                // From round two on, the overall number sits under the round pick in smaller
                // secondary text: round 3, pick 5, overall 69 shows 5 over 69, while round one
                // shows only the round pick.
                if (state.round > 1) {
                    withStyle(SpanStyle(color = LocalAppColors.current.text.secondary, fontSize = 14.sp)) { append("\n${state.overallPick}") }
                }
            }
            Text(number, Modifier.width(34.dp), color = LocalAppColors.current.text.primary, fontSize = 17.sp, textAlign = TextAlign.Center)
            // An empty label adds no title line.
            PickText(this, state, "", currentComposer, 0, 2)
        }
        HorizontalDivider(color = LocalAppColors.current.background.divider)
    }
}

/** The pick's row in source form, as the list's item builder (DraftItemsBuilder) calls it. */
@Composable
fun PickRow(state: PickState, onPickTapped: (Int) -> Unit) = PickRow(state, onPickTapped, currentComposer, 0)

/** A pick's text: the label (when given), then the player with position and school, or "on the clock". */
fun PickText(rowScope: RowScope, state: PickState, label: String, composer: Composer?, changed: Int, defaults: Int) = inComposer(composer) {
    val text = buildAnnotatedString {
        if (label.isNotEmpty()) {
            withStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)) { append("$label\n") }
        }
        val details = state.details
        // A made pick always shows its player, whatever aroundTheClock says.
        if (details != null) {
            append(details.name)
            // Null parts are dropped before joining, so both give "position • school" and one
            // gives just that one. Neither gives an empty line, which is then skipped.
            val line = listOfNotNull(details.position, details.school).joinToString(" \u2022 ")
            if (line.isNotBlank()) withStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)) { append("\n$line") }
        } else if (state.aroundTheClock) {
            append(stringResource(R.string.draft_pick_is_in))
        } else {
            append(stringResource(R.string.draft_round_pick, state.round, state.roundPick))
        }
    }
    // Taking the RowScope lets this plain function use weight, so the text fills the width left in
    // the row.
    with(rowScope) {
        Text(text, Modifier.padding(start = 12.dp).weight(1f), color = LocalAppColors.current.text.primary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

/** The last or the next pick under the clock, titled by the label. */
fun NextPreviousPick(modifier: Modifier, pick: PickState, label: String, composer: Composer?, changed: Int, defaults: Int) = inComposer(composer) {
    Row(modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        PickText(this, pick, label, currentComposer, 0, 0)
    }
}

/** The clock: the pick on the clock (its countdown in seconds when known), the last pick and the one up next. */
fun Clock(state: ClockState, onTap: (Int) -> Unit, composer: Composer?, changed: Int) = inComposer(composer) {
    Column(Modifier.fillMaxWidth().clickable(onClick = ClockTapAction(onTap, state.pick))) {
        val countdown = state.pick.countdown
        // The countdown is shown as minutes and zero-padded seconds: 125 gives " 2:05" and 9 gives
        // " 0:09". With no countdown the title is the on-the-clock text alone.
        val title = stringResource(R.string.draft_on_clock) + if (countdown != null) " %d:%02d".format(countdown / 60, countdown % 60) else ""
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            PickText(this, state.pick, title, currentComposer, 0, 0)
        }
        // The last and the next pick are each left out when null, leaving just the pick on the
        // clock.
        state.lastPick?.let { NextPreviousPick(Modifier, it, stringResource(R.string.draft_last_pick), currentComposer, 0, 0) }
        state.nextUp?.let { NextPreviousPick(Modifier, it, stringResource(R.string.draft_up_next), currentComposer, 0, 0) }
        HorizontalDivider(color = LocalAppColors.current.background.divider)
    }
}
