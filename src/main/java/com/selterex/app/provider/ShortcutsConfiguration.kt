/*
 * Rebuilds the app's dynamic launcher shortcuts each time the observed lifecycle starts, and
 * replaces the whole previous set. Favorite teams come first as team shortcuts. If two or fewer
 * were made, game shortcuts for those teams are tried from the game repository. After that, news,
 * standings and stats shortcuts are each added only while fewer than three shortcuts exist. Every
 * entry goes through createShortcut, which returns null on failure, so the list only grows with
 * shortcuts that were actually built.
 */
package com.selterex.app.provider

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.navigation.NewsRoute
import com.selterex.app.compose.navigation.ScreenDestination
import com.selterex.app.compose.navigation.ScreenParam
import com.selterex.app.compose.navigation.StandingsRoute
import com.selterex.app.compose.navigation.StatsRoute
import com.selterex.app.compose.screen.team.TeamTab
import com.selterex.app.ext.shortcutIntent
import com.selterex.app.model.AppSettings
import com.selterex.app.model.TeamDisplay
import com.selterex.domain.model.team.Team
import com.selterex.domain.usecase.FavoriteUseCase
import com.selterex.domain.usecase.TeamLookup
import common.addIfNotNull
import core.logError
import core.logException
import kotlinx.coroutines.runBlocking
import league.usesRankings
import app.data.GameRepository
import java.util.Locale

/**
 * selectedTeam supplies the short name and rankings flag used in the fallback labels, and
 * favoriteTeamIds supplies the ids that are tried first.
 */
class ShortcutsConfiguration(
    val context: Context,
    val selectedTeam: AppSettings,
    val teamLookup: TeamLookup,
    val favoriteTeamIds: FavoriteUseCase,
    val gameRepository: GameRepository,
    val resources: ResourceProvider,
    val teamCacheProvider: TeamCacheProvider,
) : DefaultLifecycleObserver {
    /**
     * Runs the ShortcutInfoCompat builder inside runCatching, so any exception is logged and null
     * is returned, which addIfNotNull then skips. longLabel defaults to empty for shortcuts with
     * no detail line.
     */
    fun createShortcut(
        context: Context,
        key: String,
        label: String,
        icon: Int,
        intent: Intent,
        longLabel: String = ""
    ) = runCatching {
        ShortcutInfoCompat.Builder(context, key)
            .setShortLabel(label)
            .setLongLabel(longLabel)
            .setIcon(IconCompat.createWithResource(context, icon))
            .setIntents(arrayOf(intent))
            .build()
    }
        .onFailure { e -> logError(e) }
        .getOrNull()

    /**
     * Everything is rebuilt from the current favorites and games on each start, and nothing is
     * kept between calls.
     */
    override fun onStart(owner: LifecycleOwner) {
        val shortcuts = ArrayList<ShortcutInfoCompat>()

        if (favoriteTeamIds.ids.isNotEmpty()) {
            // Favorite ids with no matching team are dropped. Boolean keys sort false first, so
            // ordinary teams come before national, division and conference entries, and ties are
            // ordered by the lowercase name. Only the first four teams are kept.
            val teamList = favoriteTeamIds.ids.mapNotNull { teamLookup.getTeam(it) }
                .sortedWith(
                    compareBy<Team> { it.isNational }
                        .thenBy { it.isDivision }
                        .thenBy { it.isConference }
                        .thenBy { it.favoriteName.lowercase(Locale.US) }
                )
                .take(4)

            for (team in teamList) {
                val name = TeamDisplay.create(team, favorite = true, abbr = false, nickname = false).format(longFormat = false)
                // A team with a blank display name gets no shortcut, so there can be fewer than
                // four team shortcuts.
                if (name.isNotBlank()) {
                    // The key is built from the team id; for example, team 12 gives "team-12".
                    val key = "team-${team.id}"
                    // Falls back to the app logo when no cached logo resource is known for the
                    // team.
                    val icon = teamCacheProvider.logoResFor(team) ?: R.drawable.logo_app
                    val teamId = team.id
                    val tab = TeamTab.Schedule
                    val destination = ScreenDestination.Team
                    // The in-app route is filled in as well; the shortcut opens the deep link
                    destination.route
                        .replace("{${ScreenParam.TeamId.key}}", teamId.toString())
                        .replace("{${ScreenParam.TeamTab.key}}", tab.key)
                    // Fills the first deep-link pattern with the team id and the schedule tab. If
                    // the destination has no deep links, uri stays null and is passed on as null.
                    val uri = destination.deepLinks.firstOrNull()?.uriPattern
                        ?.replace("{${ScreenParam.TeamId.key}}", teamId.toString())
                        ?.replace("{${ScreenParam.TeamTab.key}}", tab.key)
                        ?.let { Uri.parse(it) }
                    shortcuts.addIfNotNull(
                        createShortcut(
                            context = context,
                            key = key,
                            label = name,
                            icon = icon,
                            intent = context.shortcutIntent(uri),
                        )
                    )
                }
            }

            // Games are tried only when at most two team shortcuts exist; for example, a single
            // named favorite yields one team shortcut, so its game is looked up too. The loop
            // covers every kept team, including those skipped above for a blank name.
            if (shortcuts.size <= 2) {
                for (team in teamList) {
                    // runBlocking suspends the calling thread until each repository lookup
                    // finishes, one team at a time.
                    runBlocking {
                        val game = gameRepository.findGame(team.id)
                        if (game != null) {
                            // A home or away team that cannot be looked up becomes an empty name,
                            // so the label can read " @ Home".
                            val home = teamLookup.getTeam(game.homeId)?.let { TeamDisplay.create(it, favorite = true, abbr = false, nickname = false).format(longFormat = false) } ?: ""
                            val away = teamLookup.getTeam(game.awayId)?.let { TeamDisplay.create(it, favorite = true, abbr = false, nickname = false).format(longFormat = false) } ?: ""
                            // The key is built from the game id; for example, game 501 gives
                            // "game-501".
                            val key = "game-${game.id}"
                            val name = "$away @ $home"
                            val gameId = game.id
                            val destination = ScreenDestination.Game
                            // The in-app route is filled in as well; the shortcut opens the deep link
                            destination.route.replace("{${ScreenParam.GameId.key}}", gameId.toString())
                            val uri = destination.deepLinks.firstOrNull()?.uriPattern
                                ?.replace("{${ScreenParam.GameId.key}}", gameId.toString())
                                ?.let { Uri.parse(it) }
                            val intent = context.shortcutIntent(uri)
                            val date = resources.formatDate(game.startDay)
                            // Games flagged as time TBD show this fixed text instead of a
                            // formatted start time.
                            val time = if (game.isTimeTBD) "Time TBD" else resources.formatTime(game.startDate)
                            // The long label repeats the matchup and adds the date and time on a
                            // second line.
                            shortcuts.addIfNotNull(
                                createShortcut(
                                    context = context,
                                    key = key,
                                    label = name,
                                    icon = R.drawable.shortcut_icon_game,
                                    intent = intent,
                                    longLabel = "$away @ $home\n$date $time",
                                )
                            )
                        }
                    }
                }
            }
        }

        // Each fallback checks the current size again. With one team shortcut and no game, news
        // and standings are added and stats is skipped. If a build fails, the next fallback takes
        // its slot.
        if (shortcuts.size < 3) {
            shortcuts.addIfNotNull(
                createShortcut(
                    context = context,
                    key = "news",
                    label = "${selectedTeam.team.shortName.uppercase()} ${context.getString(R.string.shortcut_news_short)}",
                    icon = R.drawable.shortcut_icon_news,
                    intent = context.shortcutIntent(NewsRoute.Uri),
                )
            )
        }

        if (shortcuts.size < 3) {
            // Leagues that use rankings get a fixed rankings label without the team's short name.
            val label = when (selectedTeam.usesRankings) {
                true -> context.getString(R.string.shortcut_standings_rankings)
                else -> "${selectedTeam.team.shortName.uppercase()} ${context.getString(R.string.shortcut_standings_short)}"
            }
            shortcuts.addIfNotNull(
                createShortcut(
                    context = context,
                    key = "standings",
                    label = label,
                    icon = R.drawable.shortcut_icon_standings,
                    intent = context.shortcutIntent(StandingsRoute.Uri),
                )
            )
        }

        if (shortcuts.size < 3) {
            shortcuts.addIfNotNull(
                createShortcut(
                    context = context,
                    key = "stats",
                    label = "${selectedTeam.team.shortName.uppercase()} ${context.getString(R.string.shortcut_stats_short)}",
                    icon = R.drawable.shortcut_icon_stats,
                    intent = context.shortcutIntent(StatsRoute.Uri),
                )
            )
        }

        // Replaces all dynamic shortcuts with the built list, even an empty one. Errors from the
        // shortcut manager are logged, not thrown.
        runCatching { ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts) }
            .onFailure { e -> logException(e) }
    }
}
