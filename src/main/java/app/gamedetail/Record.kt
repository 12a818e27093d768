/*
 * Holds one titled comparison with home and away values kept as plain strings.
 */
package app.gamedetail

data class Record(
    val title: String,
    val home: String,
    val away: String,
)
