/*
 * Builds a function that hides the modal bottom sheet by launching a coroutine in the captured
 * scope.
 */
package com.selterex.app.compose.screen.schedule.filter

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class CloseSheetAction(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
): Function0<Any?> {
    /**
     * Returns the launched Job rather than Unit, so a caller can cancel or join the hide; hide()
     * is a suspend call, which is why it needs the coroutine.
     */
    override fun invoke(): Any? {
        return scope.launch {
            modalBottomSheetState.hide()
        }
    }
}
