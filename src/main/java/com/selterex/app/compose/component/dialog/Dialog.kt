/*
 * Builds dialogs in layers. Dialog draws a rounded panel of bounded width, with an optional title
 * above optional content. ConfirmDialog fills that content with a centered message and an
 * end-aligned row of buttons. ServerAlertDialog maps a ServerAlertState onto ConfirmDialog field
 * by field. The window's dismiss request and the cancel button both call the same onDismiss
 * callback.
 */
package com.selterex.app.compose.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.selterex.app.compose.theme.LocalAppColors
import com.selterex.app.provider.ServerAlertState

/**
 * The padding is applied after the background, so the panel color also fills the padded margin.
 */
private val dialogPadding = PaddingValues(horizontal = 24.dp, vertical = 24.dp)

private val titlePadding = PaddingValues(bottom = 12.dp)

private val buttonRowPadding = PaddingValues(top = 8.dp)

private val dialogCornerRadius = 28.dp

/**
 * Together with dialogMaxWidth, this keeps the panel between 280dp and 480dp wide, while the
 * height stays unconstrained.
 */
private val dialogMinWidth = 280.dp

private val dialogMaxWidth = 480.dp

@Composable
fun Dialog(
    title: String?,
    text: (@Composable () -> Unit)?,
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(),
) = androidx.compose.ui.window.Dialog(onDismissRequest = onDismiss, properties = properties) {
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.dialog.background, RoundedCornerShape(dialogCornerRadius))
            .sizeIn(dialogMinWidth, Dp.Unspecified, dialogMaxWidth, Dp.Unspecified)
            .padding(dialogPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is skipped when it is null, empty or only whitespace, so a title of "  " draws
        // nothing.
        if (!title.isNullOrBlank())
            DialogTitle(Modifier.padding(titlePadding), title)

        // With fill = false, the weight only caps the box at its share of the height, and short
        // content keeps its natural size instead of stretching.
        if (text != null)
            // The text may shrink so the title always stays visible.
            Box(Modifier.weight(1F, fill = false).align(Alignment.CenterHorizontally)) {
                text()
            }
    }
}

@Composable
fun ConfirmDialog(
    title: String,
    text: String,
    confirmText: String,
    cancelText: String? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(),
) = Dialog(
    title,
    {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            DialogText(text = text)

            // The weighted Spacer takes all free width, which pushes the buttons to the row's end,
            // confirm first and then cancel.
            Row(Modifier.fillMaxWidth().padding(buttonRowPadding)) {
                Spacer(Modifier.weight(1F))

                // The confirm button only calls onConfirm and does not dismiss, so the caller must
                // stop showing the dialog.
                DialogButton(text = confirmText, onTap = onConfirm, fontWeight = FontWeight.Bold)

                // With a null or blank cancelText there is no cancel button, and dismissal then
                // happens only through the dialog window itself.
                if (!cancelText.isNullOrBlank())
                    DialogButton(text = cancelText, onTap = onDismiss)
            }
        }
    },
    onDismiss,
    properties,
)

@Composable
fun ServerAlertDialog(state: ServerAlertState) = ConfirmDialog(
    title = state.title,
    text = state.message,
    confirmText = state.confirmText,
    cancelText = state.cancelText,
    onConfirm = state.onConfirm,
    onDismiss = state.onDismiss,
)
