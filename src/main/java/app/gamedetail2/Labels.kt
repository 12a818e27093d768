/*
 * A list item that carries only a single label string.
 */
package app.gamedetail2

internal data class Labels(val label: String) : ListItem
