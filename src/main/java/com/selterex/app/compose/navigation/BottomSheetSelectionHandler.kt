/*
 * Callback for selector sheet picks: stores the chosen index under "selection_index" on the
 * current back stack entry, then hides the sheet asynchronously.
 */
package com.selterex.app.compose.navigation

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetSelectionHandler(
    val navController: NavController,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : (Int) -> Unit by {
    navController.currentBackStackEntry
        ?.savedStateHandle
        ?.set("selection_index", it)

    /**
     * The index is written synchronously, before this coroutine starts and later writes null under
     * the same key.
     */
    scope.launch(block = HideSheetAndPopSelection(modalBottomSheetState, navController))
}
