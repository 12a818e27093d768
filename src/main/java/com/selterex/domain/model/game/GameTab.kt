/*
 * Names each page a game screen may open, from Matchup through Recap, in declaration order.
 */
package com.selterex.domain.model.game

/**
 * The pages a game screen can show, one per tab view model of the game screen.
 */
enum class GameTab {
    Matchup,
    Odds,
    Analysis,
    Injuries,
    Lineup,
    Plays,
    Scores,
    Penalties,
    GameStats,
    Recap,
}
