package u2

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry

/** Minified name of compose-ui's ClipEntry (a clipboard entry); [a] is its ClipData. */
typealias c1_2 = ClipEntry

val ClipEntry.a: ClipData
    get() = clipData
