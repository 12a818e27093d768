/*
 * Pairs the label that Labeled requires with the scrollable table state for that tab.
 */
package standings

import app.scrolltable.ScrollableTableState
import ui.tabs.Labeled

data class Tab(
    override val label: String,
    val state: ScrollableTableState
) : Labeled
