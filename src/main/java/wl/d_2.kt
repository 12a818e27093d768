package wl

import app.teamlist.TeamListItem
import app.teamlist.TeamListState

/** The team list's state. */
typealias d_2 = TeamListState

/** items, as a read-only list view (a kotlin AbstractCollection, the form the list code counts). */
val TeamListState.a: List<TeamListItem>
    get() = object : AbstractList<TeamListItem>() {
        override val size: Int get() = items.size

        override fun get(index: Int): TeamListItem = items[index]
    }
