package app.schedule.filter2

import kotlinx.collections.immutable.ImmutableList

/**
 * State model for the draft filter sheet.
 */
data class DraftFilterState(
        val items: ImmutableList<FilterStateItem>,
        val showingImages: Boolean
) {
  /** Return a copy with updated items preserving other fields. */
  fun withItems(items: ImmutableList<FilterStateItem>): DraftFilterState =
          copy(items = items)
}
