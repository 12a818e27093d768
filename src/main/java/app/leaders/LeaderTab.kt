/*
 * Pairs a tab label with the leader state that the tab shows.
 */
package app.leaders

import ui.tabs.Labeled

data class LeaderTab(
    override val label: String,
    val state: StatLeadersState,
) : Labeled {
    override fun toString(): String = "Tab(label=$label, state=$state)"
}
