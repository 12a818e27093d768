/*
 * Shows a modal dialog whose rounded surface holds an optional bold title and the caller's content
 * in a padded column.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** A plain dialog: an optional [title] over [content]; [onDismiss] runs when it is dismissed (back, outside tap). */
@Composable
fun AppDialog(title: String?, content: @Composable () -> Unit, onDismiss: () -> Unit) {
    // Back presses and taps outside call onDismiss; the dialog stays up as long as the caller
    // keeps composing it.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(8.dp)) {
            Column(Modifier.padding(24.dp)) {
                // A null title draws nothing, so the content starts at the top padding.
                if (title != null) {
                    Text(title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 12.dp))
                }
                content()
            }
        }
    }
}
