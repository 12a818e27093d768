package toolbar

/** The screen's top bar: its title, whether a reload runs, and the colour (seasonId) it is drawn in. */
data class ToolbarState(
    val title: String?,
    val isRefreshing: Boolean,
    val seasonId: Long,
)
