/*
 * Two dialog building blocks that take their colours from LocalAppColors. ConfirmDialog wraps a
 * Material 3 AlertDialog with an accent confirm button and the platform's localized Cancel label.
 * SelectionDialog draws a bold title above content supplied by the caller, on the dialog
 * background.
 */
package app.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors

/** A question with a confirm and a cancel button; [onDismiss] runs on cancel, back or an outside tap. */
@Composable
fun ConfirmDialog(title: String, text: String, confirmLabel: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    // The confirm button calls only onConfirm, never onDismiss. After a confirm, the caller must
    // itself stop composing the dialog to close it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmLabel, color = colors.accent) } },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel), color = colors.text.secondary) }
        },
        title = { Text(title, color = colors.text.primary) },
        text = { Text(text, color = colors.text.secondary) },
        containerColor = colors.dialog.background
    )
}

/**
 * The frame of a selection sheet: its [title] over the options. It has no dismiss of its own: the
 * options close it (the sheet's route is popped by their onDismiss).
 */
@Composable
fun SelectionDialog(@StringRes title: Int, content: @Composable () -> Unit) {
    val colors = LocalAppColors.current
    // The Surface only paints the background. It handles no taps or back presses, so leaving the
    // sheet is up to whatever the content does.
    Surface(color = colors.dialog.background) {
        // The Column stacks the title and then the content vertically, with no scrolling of its
        // own.
        Column {
            Text(
                stringResource(title),
                color = colors.text.primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp)
            )
            // content is composed inside the Column, so its children line up below the title.
            content()
        }
    }
}
