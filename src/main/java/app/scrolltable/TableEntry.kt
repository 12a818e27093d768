/*
 * Table entries expose a list key; a tap hands on a RowKey, and a team row carries only the team
 * id.
 */
package app.scrolltable

/**
 * An entry of a table section (a header or a row); the key is its list item key.
 */
interface TableEntry {
    /**
     * Must be unique within one list, since it serves as the item's key there.
     */
    val key: String
}

/**
 * What a tap on a table entry hands on: a team's row (RowId) or the legend row (LegendItem2).
 */
interface RowKey

/**
 * A team's row; id is the team id.
 */
data class RowId(val id: Int) : RowKey
