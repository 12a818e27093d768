/*
 * Renders a draft pick screen in Compose. showDraft reads two state flows from a Hilt-provided
 * DraftPickViewModel, passes the player state up for the top bar, and shows either a message
 * screen or the pick. showPick stacks a team-colored banner from showPickHeader over an optional
 * summary. The banner holds the headshot, name, details, team, round, logo and a bottom row of
 * showStat columns.
 */
package draft

import app.lifecycle.LifecycleCallbacksEffect as d
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.scores.schedule.stats.football.nfl.R
import components.ContentSection
import components.HeaderSection
import message.MessageScreen
import app.schedule.items.PlayerState
import app.ui.common.AppImage
import app.util.collectWithLifecycle as collectState
import app.util.AppLogger.log
import java.util.logging.Level

/**
 * Lays out the header banner above a content section; when summary is null the section gets no
 * text.
 */
@Composable
fun showPick(
    pick: Pick
) {
    Column {
        showPickHeader(pick)

        ContentSection {
            pick.summary?.let { summary ->
                Text(text = summary)
            }
        }
    }
}

// Reports the top bar state, then shows either a message or the loaded pick
@Composable
fun showDraft(
    draftViewModel: DraftPickViewModel = hiltViewModel(),
    onTopBarStateChange: (PlayerState) -> Unit
) {
    // d is passed the view model before either flow is collected.
    d(draftViewModel)
    // The callback is invoked during composition, so it fires again with the current value each
    // time showDraft recomposes, not only when the state changes.
    onTopBarStateChange(
        draftViewModel.pickStateFlow.collectState().value
    )
    // Each new value of messageFlow swaps the whole body: a Message replaces the pick view with
    // MessageScreen, and a Pick shows the full pick view.
    when (val dest = draftViewModel.messageFlow.collectState().value) {
        is Message -> {
            MessageScreen(dest.message)
        }

        is Pick -> {
            showPick(dest)
        }
    }
}

/**
 * Draws a fixed 170dp banner filled with the pick's team color, with all text drawn on top in
 * white.
 */
@Composable
fun showPickHeader(
    pick: Pick
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(170.dp)
            .background(pick.teamColor)
    ) {
        HeaderSection {
            val player = pick.player
            // The headshot is only requested when a URL is present. READ_ONLY lets Coil read a
            // disk-cached copy but not store new downloads. The blank drawable shows while
            // loading, and nothing is drawn if loading fails.
            player.headshotUrl?.let { url ->
                val model = ImageRequest.Builder(LocalContext.current)
                    .data(url)
                    .diskCachePolicy(CachePolicy.READ_ONLY)
                    .crossfade(true)
                    .build()
                AsyncImage(
                    model = model,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .width(200.dp)
                        .padding(horizontal = 8.dp),
                    placeholder = painterResource(id = R.drawable.blank),
                    error = null,
                    contentScale = ContentScale.Crop,
                )
            }
            Column(
                modifier = Modifier.padding(start = 20.dp, end = 16.dp, bottom = 10.dp)
            ) {
                Text(
                    text = player.name,
                    color = Color.White,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 28.sp
                )
                // Position and school, skipping the missing ones
                val details = listOfNotNull(player.position, player.school).joinToString("  ")
                // Checks for blank rather than empty. Details are skipped when both parts are
                // null, giving an empty string, and also when both are empty strings, which join
                // to two spaces.
                if (details.isNotBlank()) {
                    Spacer(modifier = Modifier.height(1.dp))
                    Text(
                        text = details,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                // Team name and round stack on the left; the logo follows 12dp to the right only
                // when teamLogoResource is non-null.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(horizontalAlignment = Alignment.Start) {
                        Text(
                            text = pick.teamName,
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal
                        )
                        Text(
                            text = pick.round,
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                    pick.teamLogoResource?.let { logoRes ->
                        Spacer(modifier = Modifier.width(12.dp))
                        AppImage(
                            painterResource(id = logoRes),
                            pick.teamName,
                            Modifier.size(40.dp)
                        )
                    }
                }

                val stats = player.stats
                if (!stats.isEmpty()) {
                    // The weighted spacer takes the column's leftover height, pushing the stats
                    // row to the bottom of the banner; it is left out when there are no stats.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(verticalAlignment = Alignment.Bottom) {
                        // Logged from inside the composable, so the stats list is written at INFO
                        // each time this row recomposes.
                        log(
                            Level.INFO,
                            "**** $stats"
                        )
                        stats.forEach { stat ->
                            showStat(stat)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Label above value; the 18dp end padding is the gap between neighbouring stats in the row.
 */
@Composable
fun showStat(
    stat: Stat
) {
    Column(
        modifier = Modifier.padding(end = 18.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The 9sp lineHeight is below the 12.5sp font size, pulling the label close to the value
        // under it.
        Text(
            text = stat.label,
            color = Color.White,
            fontSize = 12.5.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 9.sp
        )
        Text(
            text = stat.stat,
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
