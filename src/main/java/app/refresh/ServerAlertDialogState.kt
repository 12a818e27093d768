/*
 * Display-ready fields for a server-sent alert dialog, with an optional link.
 */
package app.refresh

data class ServerAlertDialogState(
    val title: String,
    val message: String,
    val showCancelButton: Boolean,
    val button: String,
    val url: String?,
)
