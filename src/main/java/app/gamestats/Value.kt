/*
 * Immutable pair of a string value and a highlight flag.
 */
package app.gamestats

data class Value(
    val value: String,
    val highlight: Boolean
)
