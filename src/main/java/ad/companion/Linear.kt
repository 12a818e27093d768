/*
 * Value holder for a linear creative: optional duration and tracker, tracking events, and media
 * files.
 */
package ad.companion

data class Linear(
    val duration: Duration?,
    val trackingEvents: ThemeColorSetting,
    val tracker: Tracker?,
    val mediaFiles: MediaFiles
)
