package app.links

import android.content.Context
import android.content.Intent
import android.net.Uri

class UriLauncher(val context: Context) {
    /**
     * The string is passed to Uri.parse unchecked; an empty or malformed value is still launched.
     */
    fun openUri(uri: String) {
        // Failures such as no activity being able to handle the URI are ignored.
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        }
    }
}
