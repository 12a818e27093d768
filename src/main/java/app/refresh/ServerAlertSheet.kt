/*
 * Two composables read the same shape of alert state from their own view models and draw nothing
 * while that state is null. The sheet centres its text and uses full-width buttons, while the
 * dialog draws on its own surface with its buttons aligned to the end edge. Both leave dismissal
 * to the caller's onDismiss. Any url is opened through the composition's URI handler just before
 * that call.
 */
package app.refresh

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.util.collectWithLifecycle
import com.scores.schedule.stats.football.nfl.R

/*
 * The server's alert (it comes with the app update): as a sheet (Route.Sheet.ServerAlert, #26) and as a dialog
 * (Route.Dialog.ServerAlert, #25). Nothing shows until the view model has an alert to show; the action button opens
 * the alert's link, then both buttons close it. No file had these composables: written from the view models' states.
 */

@Composable
fun ServerAlertSheet(
    viewModel: ServerAlertSheetViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
) {
    // The flow is collected before the early return, so this composable recomposes and draws once
    // a non-null state arrives.
    val state = viewModel.state.collectWithLifecycle().value ?: return
    val uriHandler = LocalUriHandler.current
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(state.title, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(state.message, Modifier.padding(vertical = 16.dp), fontSize = 15.sp)
        // An empty call-to-action text hides the action button, leaving only the dismiss button.
        if (state.callToActionText.isNotEmpty()) {
            // A null url skips opening a link but still dismisses.
            Button(onClick = {
                state.url?.let(uriHandler::openUri)
                onDismiss()
            }, Modifier.fillMaxWidth()) { Text(state.callToActionText) }
        }
        // An empty dismiss text falls back to the app's dismiss string.
        TextButton(onClick = onDismiss) { Text(state.dismissText.ifEmpty { stringResource(R.string.dismiss) }) }
    }
}

@Composable
fun ServerAlertDialog(
    viewModel: ServerAlertDialogViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
) {
    // Like the sheet, the dialog draws nothing until its view model's state is non-null.
    val state = viewModel.state.collectWithLifecycle().value ?: return
    val uriHandler = LocalUriHandler.current
    Surface(shape = MaterialTheme.shapes.large, tonalElevation = 6.dp) {
        Column(Modifier.padding(24.dp)) {
            Text(state.title, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(state.message, Modifier.padding(vertical = 16.dp), fontSize = 15.sp)
            // align works here because the Row sits in a Column, and it pushes the buttons to the
            // end edge.
            Row(Modifier.align(Alignment.End)) {
                // The cancel button shows only when the alert allows it; then the dialog closes only through its button.
                if (state.showCancelButton) {
                    // Cancel uses the platform's cancel string and only dismisses, without opening
                    // the url.
                    TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
                    Spacer(Modifier.width(8.dp))
                }
                // The main button always shows, and with a null url it only dismisses. Unlike the
                // sheet's buttons, its label has no fallback string.
                TextButton(onClick = {
                    state.url?.let(uriHandler::openUri)
                    onDismiss()
                }) { Text(state.button) }
            }
        }
    }
}
