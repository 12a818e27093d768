/*
 * Has the same shape as ClearNotificationsDialogContent1. The captured flag and callbacks go to
 * ClearNotificationsDialog on every invoke, and the Composer and change flags pass straight
 * through.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.runtime.Composer

internal class ClearNotificationsDialogContent2(
    private val showClearNotificationsConfirmation: Boolean,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        ClearNotificationsDialog(
            showClearNotificationsConfirmation = showClearNotificationsConfirmation,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
            composer = p1,
            changed = p2,
        )
    }
}
