/*
 * Requires every matchup section to expose a string key identifying it.
 */
package app.gamedetail

/**
 * A keyed section of the matchup tab (game info, records).
 */
interface DetailItem {
    val key: String
}
