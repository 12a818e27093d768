/*
 * Holds the current search text; equality, hashing and toString all depend on search alone, so
 * equal text means equal states.
 */
package search.ui

class SearchState(
    val search: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchState) return false
        return search == other.search
    }

    override fun hashCode(): Int {
        return search.hashCode()
    }

    override fun toString(): String {
        return "SearchState(search=$search)"
    }
}
