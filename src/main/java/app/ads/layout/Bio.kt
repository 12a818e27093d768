/*
 * Holds a labelled player bio section as a list of label and value stats.
 */
package app.ads.layout

import kotlinx.collections.immutable.ImmutableList

data class Bio(
    override val label: String,
    val stats: ImmutableList<Stat>
) :
    CompositeMarker
