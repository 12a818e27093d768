/*
 * A caption row for the leader list; LeaderListContent draws only its label.
 */
package app.leaders

data class BigHeader(
    override val key: String,
    val label: String,
    val condition: String?,
) : Keyed
