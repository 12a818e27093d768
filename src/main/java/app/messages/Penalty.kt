/*
 * A penalty row's texts plus the team name and logo fields.
 */
package app.messages

data class Penalty(
    val key: String,
    val summary: String,
    val description: String,
    val teamShortName: String,
    val teamLogoResource: Int?,
    val teamLogoContentDescription: String,
) : TaskState
