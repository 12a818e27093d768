/*
 * Renders the scores widget with Glance. provideGlance reads the stored WidgetState through the
 * file-backed state definition, composes it inside GlanceTheme, and wires the header tap to a
 * broadcast to the app's own receiver. The helpers below build the header, the list of games or
 * the empty text, each game's team rows and status line, and the "more games" row, all coloured
 * from GlanceTheme.
 */
package app.widget

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

/**
 * The home-screen scores widget: draws the [WidgetState] that SuperfanWidgetWorker stored through
 * [WidgetFileProvider]. Tapping the header asks the receiver for a refresh.
 */
class GlanceWidgetUpdater : GlanceAppWidget() {
    override val stateDefinition: GlanceStateDefinition<*> = WidgetFileProvider

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            // Read inside provideContent, which is where currentState is available.
            val state = currentState<WidgetState>()
            GlanceTheme {
                RefreshableContent(state, state.showBottomStatus) { requestRefresh(context) }
            }
        }
    }

    companion object {
        const val UPDATE_SCORES_WIDGET_ACTION = "com.selterex.intent.action.UPDATE_SCORES_WIDGET"

        /** Sends the receiver's refresh action, which enqueues the widget worker. */
        fun requestRefresh(context: Context) {
            // setPackage limits the broadcast to this app, so only its own receivers get the
            // action.
            context.sendBroadcast(Intent(UPDATE_SCORES_WIDGET_ACTION).setPackage(context.packageName))
        }
    }
}

/** The header line: a bold title and a lighter subtitle. */
@Composable
internal fun RowScope.WidgetRow(title: String?, subtitle: String?) {
    Column(modifier = GlanceModifier.padding(horizontal = 8.dp)) {
        // Either line may be null and is then left out. With both null, the column is empty.
        if (title != null) {
            Text(text = title, style = TextStyle(fontWeight = FontWeight.Bold, color = GlanceTheme.colors.onSurface))
        }
        if (subtitle != null) {
            Text(text = subtitle, style = TextStyle(fontSize = 11.sp, color = GlanceTheme.colors.onSurfaceVariant))
        }
    }
}

/** The header (tap to refresh), then the games, or the empty text while there are none. */
@Composable
internal fun ColumnScope.PullRefresh(content: WidgetState, refreshing: Boolean, onRefresh: () -> Unit) {
    // The whole header column is the tap target, so a tap anywhere on the title or subtitle
    // triggers onRefresh.
    Column(modifier = GlanceModifier.fillMaxWidth().background(GlanceTheme.colors.surface).clickable(onRefresh)) {
        WidgetHeader(title = content.title, subtitle = content.refreshText)
    }
    if (content.items.isEmpty()) {
        Text(text = content.emptyGamesText, modifier = GlanceModifier.padding(12.dp))
        // Returning here keeps an empty LazyColumn from being composed under the empty text.
        return
    }
    LazyColumn {
        // refreshing is passed on as showBottomStatus, which decides whether each game lists its
        // TV channel.
        items(content.items) { item ->
            when (item) {
                is WidgetGame -> GameItem(game = item, showBottomStatus = refreshing)
                is WidgetMore -> EmptyGamesMessage(gamesCount = item)
            }
        }
    }
}

/** A game: away team over home team, then its status (and TV when shown). */
@Composable
internal fun WidgetGameContent(context: Context, game: WidgetGame, showBottomStatus: Boolean) {
    Column(modifier = GlanceModifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        TeamRow(team = game.awayTeam)
        TeamRow(team = game.homeTeam)
        // Blank right status text and null parts are dropped. For example, status "Final", bowl
        // null and TV "Ch 5" with the flag on give "Final · Ch 5".
        val status = listOfNotNull(game.rightStatusText.ifBlank { null }, game.bowl, if (showBottomStatus) game.tv else null)
        // When all three parts are missing, no status line is drawn.
        if (status.isNotEmpty()) {
            Text(text = status.joinToString(" · "), style = TextStyle(fontSize = 11.sp, color = GlanceTheme.colors.onSurfaceVariant))
        }
    }
}

/** The "more games" row. */
@Composable
internal fun WidgetMoreContent(gamesCount: WidgetMore, games: String) {
    // For example, number 3 with games "games" reads "+3 more games".
    Text(text = "+${gamesCount.number} more $games", style = TextStyle(color = GlanceTheme.colors.primary))
}

/** A team's name (rank or seed before it) and its score; the winner and favorites in bold. */
@Composable
internal fun TeamScoreRow(team: WidgetTeam, width: Dp) {
    // Rank takes precedence over seed when both exist. Rank 5 gives the prefix "5 ", and with
    // neither there is no prefix.
    val prefix = listOfNotNull(team.rank, team.seed).firstOrNull()?.let { "$it " } ?: ""
    val name = if (width < 180.dp) team.shortName else team.name
    val bold = if (team.won || team.favorite) FontWeight.Bold else FontWeight.Normal
    Row(modifier = GlanceModifier.fillMaxWidth()) {
        // defaultWeight gives the name the remaining width, so the score stays at the row's end.
        Text(
            text = prefix + name + (if (team.possession) " •" else ""),
            style = TextStyle(fontWeight = bold, color = GlanceTheme.colors.onSurface),
            modifier = GlanceModifier.defaultWeight(),
        )
        // The score shows when present, else the record, else nothing. For example, a null score
        // with record "3-1" shows 3-1.
        Text(text = team.score?.toString() ?: team.record ?: "", style = TextStyle(fontWeight = bold, color = GlanceTheme.colors.onSurface))
    }
}
