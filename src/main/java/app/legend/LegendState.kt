package app.legend

import kotlinx.collections.immutable.ImmutableList

/**
 * The view state for the legend screen.
 *
 * @param sections A list of [LegendSection2] that make up the legend.
 * @param emptyText Text shown when no sections are available.
 */
internal class LegendState(
  internal val sections: ImmutableList<LegendSection2>,
  internal val emptyText: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LegendState) return false

    // Equal states compare equal, so a StateFlow holding one skips re-emitting an identical
    // legend.
    if (sections != other.sections) return false
    if (emptyText != other.emptyText) return false

    return true
  }

  override fun hashCode(): Int {
    var result = sections.hashCode()
    // A null emptyText hashes as 0, so states differing only by null versus absent text still hash
    // consistently.
    result = 31 * result + (emptyText?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "LegendState(sections=$sections, emptyText=$emptyText)"
  }
}
