/*
 * One labelled pager tab holding the article and ad entries it lists.
 */
package app.ads2

import kotlinx.collections.immutable.ImmutableList
import ui.tabs.Labeled

data class NewsTab(override val label: String, val items: ImmutableList<Keyed>) :
    Labeled {
    override fun toString(): String = "Tab(label=$label, items=$items)"
}
