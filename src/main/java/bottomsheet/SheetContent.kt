/*
 * Drives a modal bottom sheet from the bottom-sheet navigator's back stack. Sheet turns the back
 * stack into the entry to show, shows or pops it, and passes it to SheetHost. SheetHost composes
 * the entry's content and reports visibility changes back through onShown and onDismissed. Both
 * functions drive the navigator's own ModalBottomSheetState.
 */
package bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.transform

/**
 * The sheet's content: branch 0 of BottomSheetContent (an R8 merge of unrelated bodies that stays
 * out), written out. The top entry of the navigator's back stack is kept until the sheet has
 * hidden; a new entry shows the sheet, back pops it; the sheet shown completes the entries'
 * transitions, the sheet dismissed by the user pops its entry.
 */
class SheetContent(@JvmField val navigator: BottomSheetNavigator) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The body is invoked with a changed mask of 0, so the incoming changed flags are not
        // passed on.
        val body: @Composable () -> Unit = { scope.Sheet(navigator) }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun ColumnScope.Sheet(navigator: BottomSheetNavigator) {
    val sheetState = navigator.sdkConfig
    val stateHolder = rememberSaveableStateHolder()
    // Before the navigator is attached there is no navigator state: empty stand-ins.
    val attached = navigator.isVisible.value
    val transitions by (if (attached) navigator.navState.transitionsInProgress else MutableStateFlow(emptySet())).collectAsState()
    val backStack = if (attached) navigator.navState.backStack else MutableStateFlow(emptyList())
    // Keyed on backStack, so switching from the empty flow to the navigator's flow restarts the
    // collection.
    val sheetEntry by produceState<NavBackStackEntry?>(null, backStack) {
        backStack.transform { entries ->
            // Every change hides the sheet first; the new top entry (if any) is shown again below.
            try {
                sheetState.hide()
            } catch (_: CancellationException) {
            } finally {
                // An empty back stack publishes null, which leaves the sheet hidden with nothing
                // composed in it.
                emit(entries.lastOrNull())
            }
        }.collect { value = it }
    }
    val entry = sheetEntry
    if (entry != null) {
        // Keyed on the entry, so show runs once per new top entry, after the hide in the transform
        // has finished.
        LaunchedEffect(entry) { sheetState.show() }
        // Back pops the shown entry with a transition and without saving its state. onDismissed
        // later completes that transition once the sheet hides.
        BackHandler { navigator.navState.popWithTransition(entry, false) }
    }
    SheetHost(
        entry, sheetState, stateHolder,
        onShown = { transitions.forEach(navigator.navState::markTransitionComplete) },
        onDismissed = { dismissed ->
            // Dismissed by popBackStack: its transition completes; dismissed by the user: popped.
            if (dismissed in transitions) {
                navigator.navState.markTransitionComplete(dismissed)
            } else {
                navigator.navState.pop(dismissed, false)
            }
        },
    )
}

@Composable
private fun ColumnScope.SheetHost(
    entry: NavBackStackEntry?,
    sheetState: ModalBottomSheetState,
    stateHolder: SaveableStateHolder,
    onShown: (NavBackStackEntry) -> Unit,
    onDismissed: (NavBackStackEntry) -> Unit,
) {
    if (entry == null) return
    // Updated state lets the long-running effect below call the latest callbacks, with the latest
    // transitions set, without restarting on every recomposition.
    val currentOnShown by rememberUpdatedState(onShown)
    val currentOnDismissed by rememberUpdatedState(onDismissed)
    LaunchedEffect(sheetState, entry) {
        // drop(1) skips the value current at start, so only real changes are reported. A sheet
        // that starts hidden reports onShown when it appears and onDismissed when it hides again.
        snapshotFlow { sheetState.isVisible }
            .distinctUntilChanged()
            .drop(1)
            .collect { visible -> if (visible) currentOnShown(entry) else currentOnDismissed(entry) }
    }
    // LocalOwnersProvider gives the content the entry's lifecycle, view-model store and saved
    // state. A destination that is not a BottomSheetDestination fails the cast.
    entry.LocalOwnersProvider(stateHolder) {
        (entry.destination as BottomSheetDestination).content(this, entry)
    }
}
