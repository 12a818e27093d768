/*
 * Chooses which pages the game screen shows and pairs each page with its localized title. filter
 * keeps the enum's declaration order, so GameTab's order is the tab order. For example, a hockey
 * game gets Matchup, Odds, Plays, Scores, Penalties and GameStats, plus Analysis and Recap when
 * the game has them.
 */
package gamedetail

import app.game.screen.Tab
import app.settings2.DateLabelFormatter
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameTab
import com.selterex.domain.model.game.availableAnalysis
import com.selterex.domain.model.game.availableRecap
import com.selterex.domain.model.game.isBaseball
import com.selterex.domain.model.game.isBasketball
import com.selterex.domain.model.game.isHockey
import com.selterex.domain.model.game.isNFL
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The pages the game screen shows for [game], in the order of [GameTab]: matchup, odds, plays and
 * the game's stats for every game; the analysis and the recap once the game has them; injuries for
 * the NFL, the lineup for baseball, the scores by period for all but basketball, penalties for hockey.
 */
fun gameTabs(game: Game, resources: DateLabelFormatter): ImmutableList<Tab> =
    GameTab.entries.filter { tab ->
        when (tab) {
            // The when is exhaustive over GameTab, so a new entry does not compile until it has a
            // rule here and a title in labelRes.
            GameTab.Matchup, GameTab.Odds, GameTab.Plays, GameTab.GameStats -> true
            GameTab.Analysis -> game.availableAnalysis
            GameTab.Injuries -> game.isNFL
            GameTab.Lineup -> game.isBaseball
            // Scores is the only rule that excludes a sport rather than requiring one.
            GameTab.Scores -> !game.isBasketball
            GameTab.Penalties -> game.isHockey
            GameTab.Recap -> game.availableRecap
        }
    }.map { Tab(resources.getString(it.labelRes), it) }.toImmutableList()

/**
 * Maps each tab to its title string resource; gameTabs resolves the resource through its resources
 * argument.
 */
val GameTab.labelRes: Int
    get() = when (this) {
        GameTab.Matchup -> R.string.game_tab_matchup
        GameTab.Odds -> R.string.game_tab_odds
        GameTab.Analysis -> R.string.game_tab_analysis
        GameTab.Injuries -> R.string.game_tab_injuries
        GameTab.Lineup -> R.string.game_tab_lineup
        GameTab.Plays -> R.string.game_tab_plays
        GameTab.Scores -> R.string.game_tab_scores
        GameTab.Penalties -> R.string.game_tab_penalties
        GameTab.GameStats -> R.string.game_tab_stats
        GameTab.Recap -> R.string.game_tab_recap
    }
