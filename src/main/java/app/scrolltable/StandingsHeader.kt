/*
 * Describes a table header entry identified by key, with a label, an optional small title and an
 * arbitrary immutable data list.
 */
package app.scrolltable

import kotlinx.collections.immutable.ImmutableList

data class StandingsHeader(
    override val key: String,
    val label: String,
    val smallTitle: String?,
    val data: ImmutableList<*>
) : TableEntry {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandingsHeader) return false

        return key == other.key && label == other.label && smallTitle == other.smallTitle && data == other.data
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + label.hashCode()
        // A null small title contributes 0, and each field is folded in with the usual 31
        // multiplier. Headers that are equal under equals therefore always hash the same.
        result = 31 * result + (smallTitle?.hashCode() ?: 0)
        // largeTitle is always null and adds nothing but the multiplier
        result = 31 * result
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString() = "Header(key=$key, label=$label, smallTitle=$smallTitle, largeTitle=null, data=$data)"
}
