package app.stats

/**
 * State of the team's player stats tab.
 */
interface PlayerStatsModel
