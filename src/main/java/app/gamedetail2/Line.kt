/*
 * A label paired with an optional extra string, which may be null.
 */
package app.gamedetail2

data class Line(
    val label: String,
    val extra: String?
)
