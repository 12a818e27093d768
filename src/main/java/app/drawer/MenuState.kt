/*
 * Immutable snapshot of the drawer: its visible entries and the chosen one.
 */
package app.drawer

import kotlinx.collections.immutable.ImmutableList

data class MenuState(
    val menuItems: ImmutableList<MenuItem>,
    val selectedItem: MenuItem
)
