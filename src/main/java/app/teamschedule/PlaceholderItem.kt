/*
 * Keyed list item with no content. It is not a data class, so its instances compare by identity.
 */
package app.teamschedule

class PlaceholderItem(
    override val key: String
) : ListItem
