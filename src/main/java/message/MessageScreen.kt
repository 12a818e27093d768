/*
 * Resolves the string resource and shows it as an EmptyMessage; message must be a valid string
 * resource id.
 */
package message

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.message.EmptyMessage

/** A screen's message by its string resource (the draft pick's "no pick" and errors), shown as the app's empty message. */
@Composable
fun MessageScreen(message: Int) {
    EmptyMessage(stringResource(message))
}
