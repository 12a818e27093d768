package app.gamedetail

/**
 * A stats section of the matchup tab.
 */
interface RecordsItem
