/*
 * Closes the modal bottom sheet when invoked; hide suspends, so it runs in a coroutine launched in
 * the given scope.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GameSelectorSheetAction(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            sheetState.hide()
        }
    }
}
