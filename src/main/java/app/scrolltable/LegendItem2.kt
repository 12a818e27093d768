/*
 * Wraps a LegendScreenLink as a RowKey whose equality, hash and text form all come solely from
 * that link, so two wrappers of equal links match.
 */
package app.scrolltable

import app.scoreboard.model.LegendScreenLink

internal class LegendItem2(val legendScreenLink: LegendScreenLink) : RowKey {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegendItem2) return false

        if (legendScreenLink != other.legendScreenLink) return false

        return true
    }

    override fun hashCode(): Int {
        return legendScreenLink.hashCode()
    }

    override fun toString(): String {
        return "Legend(legendScreenLink=$legendScreenLink)"
    }
}
