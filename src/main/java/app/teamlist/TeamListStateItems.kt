/*
 * Read-only List view over TeamListState's items: size and get read items on each call instead of
 * holding a copy.
 */
package app.teamlist

/**
 * The state's items as a read-only list view (a kotlin AbstractCollection, the form DispatchingLambda case 22
 * counts): `wl.d_2`'s member `a` (here, not in package wl, whose object `a` would clash on import).
 */
val TeamListState.a: List<TeamListItem>
    get() = object : AbstractList<TeamListItem>() {
        override val size: Int get() = items.size

        override fun get(index: Int): TeamListItem = items[index]
    }
