package app.legend

import kotlinx.collections.immutable.ImmutableList

/**
 * A labeled section in a legend.
 *
 * @param label The title of the section.
 * @param items The list of [LegendItem2] in the section.
 */
internal class LegendSection2(
  internal val label: String,
  internal val items: ImmutableList<LegendItem2>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LegendSection2) return false

    if (label != other.label) return false
    // Section equality depends on ImmutableList's own equals, so item order and contents matter only as far
    // as that type compares them.
    if (items != other.items) return false

    return true
  }

  override fun hashCode(): Int {
    var result = label.hashCode()
    // Combines label and items with the 31 multiplier; equal sections always yield equal hashes.
    result = 31 * result + items.hashCode()
    return result
  }

  override fun toString(): String {
    return "Section(label=$label, items=$items)"
  }
}
