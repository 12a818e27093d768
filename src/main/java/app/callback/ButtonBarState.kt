package app.callback

import kotlinx.collections.immutable.ImmutableList

// State of a button bar: its labels, the selected index, whether it scrolls
// and an optional expanded index.
data class ButtonBarState(
    val labels: ImmutableList<String>,
    val selectedIndex: Int,
    val scrollable: Boolean,
    val expandIndex: Int?,
) {
    /**
     * Does not check index against labels, so an out-of-range index is stored as given.
     */
    fun withSelectedIndex(index: Int): ButtonBarState =
        copy(selectedIndex = index)
}
