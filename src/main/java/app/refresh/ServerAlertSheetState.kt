/*
 * Styled text, button labels and optional icon and action links for a server alert sheet.
 */
package app.refresh

import androidx.compose.ui.text.AnnotatedString

data class ServerAlertSheetState(
    val title: AnnotatedString,
    val message: AnnotatedString,
    val callToActionText: String,
    val dismissText: String,
    val iconUrl: String?,
    val url: String?,
)
