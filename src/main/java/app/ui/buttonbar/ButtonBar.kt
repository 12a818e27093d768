package app.ui.buttonbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.callback.ButtonBarState
import ui.buttonbar.ThemedButtonBar
import ui.buttonbar.ThemedButtonBarState

/** A screen's segmented bar (stats, filters): the labels of [state], the selected one marked; a tap calls [onToggle]. */
@Composable
fun ButtonBar(modifier: Modifier = Modifier, state: ButtonBarState, onToggle: (Int) -> Unit) =
    ThemedButtonBar(modifier, ThemedButtonBarState(state.labels, state.selectedIndex), onToggle)
