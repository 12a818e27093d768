package app.gamedetail

/**
 * State of the matchup tab.
 */
interface TableItem
