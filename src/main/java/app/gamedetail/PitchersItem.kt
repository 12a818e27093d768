package app.gamedetail

/**
 * A probable pitchers row of the matchup tab.
 */
interface PitchersItem
