/*
 * Plain value pair of a label string and its text.
 */
package app.gamestats

data class Note(
    val label: String,
    val text: String
)
