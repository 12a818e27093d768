/*
 * Glance building blocks for the app widget, each wrapping a lower-level composable in the layout
 * and modifiers it needs. The header draws a divider above a title row, RefreshableContent places
 * PullRefresh in a full-size column, and GameItem adds vertical padding around one game.
 * EmptyGamesMessage shows a games count that opens MainActivity when tapped, and TeamRow passes
 * the widget's current width to TeamScoreRow. Context and size are read from Glance's LocalContext
 * and LocalSize during composition instead of being passed in as parameters.
 */
package app.widget

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import com.selterex.app.ui.activities.MainActivity

@Composable
internal fun ColumnScope.WidgetHeader(
    title: String?,
    subtitle: String?,
) {
    // Returning before the divider means nothing is drawn, not even the divider line or the
    // spacers, when both texts are null; if either one is set, the whole block is drawn.
    if (title == null && subtitle == null) return

    // Thin divider line above the header row
    Box(
        modifier = GlanceModifier
            .height(1.dp)
            .fillMaxWidth()
            .background(GlanceTheme.colors.onSecondaryContainer),
    ) {}
    Spacer(modifier = GlanceModifier.height(2.dp))
    Row(modifier = GlanceModifier.fillMaxWidth()) {
        WidgetRow(
            title = title,
            subtitle = subtitle,
        )
    }
    Spacer(modifier = GlanceModifier.height(2.dp))
}

@Composable
internal fun RefreshableContent(
    items: WidgetState,
    refreshing: Boolean,
    onRefresh: () -> Unit,
) {
    Column(modifier = GlanceModifier.fillMaxSize()) {
        PullRefresh(
            content = items,
            refreshing = refreshing,
            onRefresh = onRefresh,
        )
    }
}

@Composable
internal fun GameItem(
    game: WidgetGame,
    showBottomStatus: Boolean,
) {
    val context = LocalContext.current
    Box(modifier = GlanceModifier.padding(vertical = 6.dp)) {
        WidgetGameContent(
            context = context,
            game = game,
            showBottomStatus = showBottomStatus,
        )
    }
}

@Composable
internal fun EmptyGamesMessage(gamesCount: WidgetMore) {
    val context = LocalContext.current
    // Picks the noun for the count, so a count of 1 reads as "game" while 0 or 2 read as "games".
    val games = if (gamesCount.number == 1) "game" else "games"
    val intent = Intent(context, MainActivity::class.java)
    // The clickable sits on the whole Box, so a tap anywhere in the padded message area opens
    // MainActivity through actionStartActivity.
    Box(
        modifier = GlanceModifier
            .clickable(actionStartActivity(intent))
            .padding(horizontal = 12.dp)
            .padding(top = 24.dp, bottom = 32.dp),
    ) {
        WidgetMoreContent(
            gamesCount = gamesCount,
            games = games,
        )
    }
}

@Composable
fun TeamRow(
    team: WidgetTeam,
) {
    // Width is the size the widget is currently drawn at, so TeamScoreRow can lay out the team
    // differently on narrow and wide widgets.
    val width = LocalSize.current.width
    Row(modifier = GlanceModifier.fillMaxWidth().wrapContentHeight()) {
        TeamScoreRow(team = team, width = width)
    }
}

// Falls back to a translucent default color when no light color is set
fun resolveTextColor(items: WidgetState): Color =
    items.lightColorLong?.let { Color(it) } ?: Colors.colorBlack.copy(alpha = .65f)
