/*
 * Adds the items of a flat keyed list to a lazy list scope, in list order. Footers become
 * view-more links and big headers become captions. KeyedPlayer items become header rows, which are
 * sticky when stickyHeaders is set, and each is followed by a dark divider. KeyedTeam items become
 * rows. A light divider goes only between two adjacent KeyedTeam rows, and one divider always
 * closes the list.
 */
package app.leaders

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import kotlinx.collections.immutable.ImmutableList
import rows.rowItem
import rows.teamOrPlayerItem
import androidx.compose.foundation.ExperimentalFoundationApi

class LeaderListContent(
    val items: ImmutableList<Keyed>,
    val stickyHeaders: Boolean,
    val showLogos: Boolean,
    val rowAction: (Int, Int) -> Unit,
    val showHeadshots: Boolean,
    val leading: ((KeyedTeam) -> Unit)?,
    val trailing: ((KeyedTeam) -> Unit)?,
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(listScope: LazyListScope) {
        // The index id is used only to look one item ahead when placing dividers.
        items.forEachIndexed { id, it ->
            when (it) {
                is Footer -> listScope.item(contentType = "footer", key = it.key) {
                    viewMoreLink(it, rowAction)
                }

                is BigHeader -> listScope.item(
                    contentType = "big-header",
                    key = it.key,
                ) { captionText(it.label) }

                is KeyedPlayer -> {
                    when {
                        stickyHeaders -> listScope.stickyHeader(
                            contentType = "sticky-header",
                            key = it.key,
                        ) { StickyHeaderContent(it, showLogos)() }

                        else -> listScope.item(
                            contentType = "header",
                            key = it.key,
                        ) { rowItem(team = it, showLogos = showLogos) }
                    }

                    // This divider has no key, so the lazy list identifies it by position.
                    listScope.item(contentType = "divider-dark") { HorizontalDivider() }
                }

                is KeyedTeam -> {
                    listScope.item(
                        contentType = "row",
                        key = it.key,
                    ) { teamOrPlayerItem(it, showLogos, showHeadshots, leading, trailing) }

                    // For [team A, team B, footer], A gets a divider because B follows it, and B
                    // gets none. Past the end, getOrNull gives null, so the last item adds
                    // nothing.
                    val next = items.getOrNull(id.inc())
                    if (next is KeyedTeam) {
                        listScope.item(
                            contentType = "divider",
                            content = { HorizontalDivider() },
                        )
                    }
                }
            }
        }

        // This runs once after the loop, so even an empty items list produces one divider entry.
        listScope.item {
            HorizontalDivider()
        }
    }
}
