/*
 * Coroutine block run after a selector pick: suspends until the sheet's hide animation finishes,
 * then writes null under "selection_index" on whichever entry is current at that point.
 */
package com.selterex.app.compose.navigation

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

class HideSheetAndPopSelection(val modalBottomSheetState: ModalBottomSheetState, val navController: NavController) :
    suspend (CoroutineScope) -> Unit by {
    modalBottomSheetState.hide()

        navController.currentBackStackEntry
            ?.savedStateHandle
            ?.set<Int>("selection_index", null)
    }
