/*
 * Holds one labelled stat value, with an optional team logo and team name.
 */
package app.ads.layout

data class Stat(
    val label: String,
    val stat: String,
    val teamLogo: Int? = null,
    val teamName: String? = null
)
