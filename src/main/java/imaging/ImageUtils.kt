/*
 * Image-loading helpers: closing without checked exceptions, finding a MIME type from a URL's
 * extension, detecting android_asset file URIs and turning a Dimension into pixels.
 */
package imaging

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.Closeable
import java.util.ArrayList
import pixels.PixelSize
import sizes.Dimension
import tokens.TokenList
import w4.EnumUtils

/**
 * The list has capacity 20 but no elements, so the array is empty.
 */
internal val TOKENS = TokenList(ArrayList<String>(20).toTypedArray())

internal val SUPPORTED_CONFIGS = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

internal val HARDWARE_CONFIG = Bitmap.Config.HARDWARE

internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (rethrown: RuntimeException) {
        // Only checked exceptions from close are ignored; runtime exceptions still propagate.
        throw rethrown
    } catch (_: Exception) {
    }
}

internal fun MimeTypeMap.getMimeType(url: String?): String? {
    if (url.isNullOrBlank()) return null
    // Fragment, query and directory are stripped before the last dot, so "a/b.png?x=1#t" gives
    // "png"; with no dot the extension is empty.
    val extension = url
        .substringBefore('#')
        .substringBefore('?')
        .substringAfterLast('/')
        .substringAfterLast('.', "")
    return getMimeTypeFromExtension(extension)
}

internal fun Uri.isAndroidAssetUri(): Boolean {
    return scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
}

internal fun Dimension.toPixelSize(defaultValue: Int) = if (this is PixelSize) size else
    when (EnumUtils.ordinal(defaultValue)) {
        0 -> Int.MIN_VALUE
        1 -> Int.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
