/*
 * Collects dynamic launcher shortcuts in a fixed order and then replaces the app's dynamic
 * shortcuts with them. Favourite teams come first, and next-game shortcuts are added only when few
 * team shortcuts were made. News, standings and stat-leader shortcuts then fill in while fewer
 * than three shortcuts exist.
 */
package app.settings2

import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import app.scoreboard.model.NicknameWithLocation as DefaultNameFormat
import app.scoreboard.model.label
import app.scoreboard.model.toTeamDisplayName
import app.logging.logError
import teamlogos.getLogoResource as logoResId
import app.sorting.TeamComparator
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import com.selterex.app.navigation.deepLinkIntent
import com.selterex.app.navigation.deepLinkUri
import com.selterex.app.ui.activities.MainActivity
import com.selterex.domain.model.app.isCollegeOnly
import com.selterex.domain.model.app.isMultiLeague
import com.selterex.domain.model.game.isTimeTBD
import com.selterex.domain.model.game.startDate
import com.selterex.domain.model.game.startDay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This runs in the caller's coroutine context, which is the dispatcher that ShortcutHost.onStart
 * launched on.
 */
internal suspend fun ShortcutHost.loadShortcuts(scope: CoroutineScope) = withContext(scope.coroutineContext) {
  val shortcuts = mutableListOf<ShortcutInfoCompat>()
  val favoriteTeamIds = teamFavoritesProvider.favoriteIds
  if (favoriteTeamIds.isNotEmpty()) {
    // Ids with no team found are dropped, and the rest are sorted with TeamComparator before the
    // first four are kept. For example, six favourites give at most four team shortcuts.
    val selectedTeams = favoriteTeamIds.mapNotNull { id ->
      teamRepository.findTeam(id)
    }.sortedWith(TeamComparator()).take(4)
    for (team in selectedTeams) {
      val teamName = team.toTeamDisplayName(DefaultNameFormat).label(false)
      // Teams whose display name is blank get no shortcut. They are still used for game shortcuts
      // below.
      if (!teamName.isNullOrBlank()) {
        val key = "team-${team.id}"
        // When the team has no logo resource, the app logo is used instead.
        val icon = team.logoResId(teamResources, false) ?: R.drawable.logo_app
        createShortcut(
          context,
          key,
          teamName,
          icon,
          Route.Screen.Team(team.id).deepLinkIntent(context),
          ""
        )?.let { shortcuts += it }
      }
    }
    // Game shortcuts are added only when two or fewer team shortcuts were made. With two
    // favourites, each team's loaded game adds a shortcut, while three team shortcuts add none.
    if (shortcuts.size <= 2) {
      for (team in selectedTeams) {
        val game = gameRepository.loadGame(team.id)
        if (game != null) {
          // A team that isn't found leaves its name empty, so the label can read " @ Home".
          val homeTeam = teamRepository.findTeam(game.homeId)?.toTeamDisplayName(DefaultNameFormat)?.label(false) ?: ""
          val awayTeam = teamRepository.findTeam(game.awayId)?.toTeamDisplayName(DefaultNameFormat)?.label(false) ?: ""
          val key = "game-${game.id}"
          val label = awayTeam.plus(" @ ").plus(homeTeam)
          val intent = Route.Screen.Game(game.id).deepLinkIntent(context)
          val shortDate = resources.formatShortDate(game.startDay)
          val time = if (game.isTimeTBD) "Time TBD" else resources.formatTime(game.startDate)
          // The summary has two lines: the matchup, then the short date with the time or "Time
          // TBD".
          val summary = awayTeam.plus(" @ ").plus(homeTeam).plus("\n").plus(shortDate).plus(" ").plus(time)
          createShortcut(context, key, label, R.drawable.shortcut_icon_game, intent, summary)?.let { shortcuts += it }
        }
      }
    }
  }
  // Each fill-in check counts the shortcuts added before it. One team shortcut therefore gains
  // news and standings but not stats.
  if (shortcuts.size < 3) {
    // Multi-league and college apps use the plain label. Other apps prefix it with their
    // uppercased short name.
    val label = if (appInfo.app.isMultiLeague || appInfo.app.isCollegeOnly) {
      context.getString(R.string.shortcut_news_short)
    } else {
      appInfo.app.shortName.uppercase() + " " + context.getString(R.string.shortcut_news_short)
    }
    val uri = Route.Screen.News.deepLinkUri
    createShortcut(
      context,
      "news",
      label,
      R.drawable.shortcut_icon_news,
      Intent(Intent.ACTION_VIEW, uri, context, MainActivity::class.java),
      ""
    )?.let { shortcuts += it }
  }
  if (shortcuts.size < 3) {
    // College-only apps get the rankings label rather than standings.
    val label = if (appInfo.app.isCollegeOnly) {
      context.getString(R.string.shortcut_standings_rankings)
    } else if (appInfo.app.isMultiLeague) {
      context.getString(R.string.shortcut_standings_short)
    } else {
      appInfo.app.shortName.uppercase() + " " + context.getString(R.string.shortcut_standings_short)
    }
    val uri = Route.Screen.Standings.deepLinkUri
    createShortcut(
      context,
      "standings",
      label,
      R.drawable.shortcut_icon_standings,
      Intent(Intent.ACTION_VIEW, uri, context, MainActivity::class.java),
      ""
    )?.let { shortcuts += it }
  }
  if (shortcuts.size < 3) {
    val label = if (appInfo.app.isMultiLeague) {
      context.getString(R.string.shortcut_stats_short)
    } else {
      appInfo.app.shortName.uppercase() + " " + context.getString(R.string.shortcut_stats_short)
    }
    val uri = Route.Screen.StatLeaders.deepLinkUri
    createShortcut(
      context,
      "stats",
      label,
      R.drawable.shortcut_icon_stats,
      Intent(Intent.ACTION_VIEW, uri, context, MainActivity::class.java),
      ""
    )?.let { shortcuts += it }
  }
  // Setting dynamic shortcuts replaces the whole set, so shortcuts from an earlier run that are
  // missing from this list are removed. Failures are logged rather than thrown.
  try {
    withContext(Dispatchers.Main) {
      ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
    }
  } catch (exception: Throwable) {
    logError(exception)
  }
}
