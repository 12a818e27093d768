/*
 * A ContentState where includeBorder defaults to true, but the nullable subDivisionOptions has no
 * default and must be passed.
 */
package app.schedule.items

import ui.buttonbar.ThemedButtonBarState

data class StatLeadersState(
    val themedButtonBarState: ThemedButtonBarState,
    val refreshing: Boolean,
    val includeBorder: Boolean = true,
    val subDivisionOptions: List<UiDialogOption>?,
) : ContentState
