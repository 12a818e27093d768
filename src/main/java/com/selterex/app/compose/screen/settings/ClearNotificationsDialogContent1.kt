/*
 * Holds the confirmation flag and the confirm and dismiss callbacks. Each time it is invoked with
 * a Composer and change flags, it renders ClearNotificationsDialog from them and passes both
 * arguments through unchanged.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.runtime.Composer

internal class ClearNotificationsDialogContent1(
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
