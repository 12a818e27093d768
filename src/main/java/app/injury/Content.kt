package app.injury

import collections.ImmutableList

/**
 * showHeadshots is read from the config when the content is built, so it matches how the headshot
 * URLs were filled.
 */
data class Content(
    val items: ImmutableList<Destination>,
    val showHeadshots: Boolean,
) : MessageContent
