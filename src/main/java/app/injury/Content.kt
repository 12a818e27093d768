/*
 * Holds the ordered injury rows plus whether player headshots should be shown.
 */
package app.injury

import kotlinx.collections.immutable.ImmutableList

data class Content(
    val items: ImmutableList<Destination>,
    val showHeadshots: Boolean,
) : MessageContent
