package ui

/** A screen's top bar of the other generation: its title, and whether its first load still runs. */
data class ScreenHeader(val titleRes: Int, val isLoading: Boolean)
