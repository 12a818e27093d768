/*
 * Holds one legend entry's label and description as a value type, with equality, hashing and text
 * built only from those two fields.
 */
package app.legend

internal class LegendItem2(
  internal val label: String,
  internal val description: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LegendItem2) return false

    if (label != other.label) return false
    if (description != other.description) return false

    return true
  }

  override fun hashCode(): Int {
    var result = label.hashCode()
    // Label is hashed first and then mixed by 31, so items that are equal always hash alike.
    result = 31 * result + description.hashCode()
    return result
  }

  override fun toString(): String {
    return "Item(label=$label, description=$description)"
  }
}
