/*
 * One team's row data; logo, order and extra are nullable.
 */
package app.scrolltable

data class Standing(
    val teamName: String,
    val logoRes: Int?,
    val order: String?,
    val extra: String?,
    val favorite: Boolean
)
