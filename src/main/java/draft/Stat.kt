/*
 * One label and value pair, drawn as a header column.
 */
package draft

data class Stat(
    val label: String,
    val stat: String
)
