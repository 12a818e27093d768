/*
 * Bundles an immutable list of timeline items with flags for scrolling to the top and showing
 * headshots.
 */
package app.bradevan

import kotlinx.collections.immutable.ImmutableList

data class ContentModel(
    val items: ImmutableList<TimelineItem>,
    val scrollToTop: Boolean,
    val showHeadshots: Boolean
) : ContentItem {
    override fun toString(): String =
        "Content(items=$items, scrollToTop=$scrollToTop, showHeadshots=$showHeadshots)"
}
