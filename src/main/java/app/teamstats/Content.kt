/*
 * The loaded StatsState: the sections drawScreen renders, while other states draw nothing.
 */
package app.teamstats

internal data class Content(
    val sections: List<Section>
) : StatsState
