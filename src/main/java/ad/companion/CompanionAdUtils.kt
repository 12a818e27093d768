/*
 * Classifies a companion ad's creative as a numeric type and measures how far its size is from a
 * target size.
 */
package ad.companion

import android.webkit.URLUtil

internal val IMAGE_MIME_TYPES = listOf(
    "image/jpeg",
    "image/png",
    "image/webp"
)

/**
 * Includes the three plain image types through the concatenation, so this list is a superset of
 * IMAGE_MIME_TYPES.
 */
internal val IMAGE_AND_GIF_MIME_TYPES = listOf(
    "image/gif",
    "image/svg+xml"
) + IMAGE_MIME_TYPES

internal fun CompanionAd.getCreativeType(): Int {
    val iframeResource = iframeResource
    val htmlResource = htmlResource

    // Resources are tried in a fixed priority, static first, then HTML, then iframe, and null or
    // empty values are skipped, so a static image wins even when HTML is also present.
    val companionResource =
        staticResource?.takeIf { !it.url.isNullOrEmpty() }?.run { AppInfoImpl(url, mimeType) }
            ?: htmlResource?.takeIf { it.isNotEmpty() }?.run(::AppConfiguration)
            ?: iframeResource?.takeIf { it.isNotEmpty() }?.run(::Combiner)

    return when (companionResource) {
        is AppInfoImpl -> when {
            // Plain image types are checked first, so 2 is reached only for GIF or SVG. A null
            // MIME type matches neither list and falls to 5.
            resolveMimeType(companionResource)
                ?.lowercase()
                .run { IMAGE_MIME_TYPES.contains(this) } -> 1

            resolveMimeType(companionResource)
                ?.lowercase()
                .run { IMAGE_AND_GIF_MIME_TYPES.contains(this) } -> 2

            else -> 5
        } // Unknown

        is AppConfiguration -> 3 // Html
        is Combiner -> when {
            URLUtil.isValidUrl(companionResource.url) -> 4 // iframe
            else -> 5 // Unknown
        }

        else -> 5 // Unknown
    }
}

internal fun resolveMimeType(resource: AppInfoImpl): String? {
    // An explicit mimeType always wins. Otherwise the URL's extension decides, so "ad.JPG" gives
    // "image/jpeg". A URL with no dot compares its whole text and usually yields null. Extensions
    // never map to GIF or SVG.
    return resource.mimeType?.lowercase() ?: run {
        when (resource.url.substringAfterLast(".").lowercase()) {
            "jpeg", "jpg" -> "image/jpeg"
            "png" -> "image/png"
            "webp" -> "image/webp"
            else -> null
        }
    }
}

/**
 * Sums the relative width and height errors; 320x50 against 300x50 gives 20/300 + 0 ≈ 0.067. A
 * zero target dimension divides by zero.
 */
internal fun CompanionAd.getSizeDeviation(targetWidth: Int, targetHeight: Int): Float {
    return kotlin.math.abs(width - targetWidth).toFloat() / targetWidth +
            kotlin.math.abs(height - targetHeight).toFloat() / targetHeight
}
