package app.lineups

/**
 * State of the lineup tab.
 */
interface LineupsState
