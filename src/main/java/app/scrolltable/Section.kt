/*
 * Holds one section's ordered list of table entries.
 */
package app.scrolltable

import kotlinx.collections.immutable.ImmutableList

data class Section(val rows: ImmutableList<TableEntry>)
