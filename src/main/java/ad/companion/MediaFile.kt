/*
 * Value holder for one media file: its value string, optional bitrate, height, width, delivery,
 * optional scaling flags, and type.
 */
package ad.companion

data class MediaFile(
    val value: String,
    val bitrate: Int?,
    val height: Int,
    val width: Int,
    val delivery: String,
    val maintainAspectRatio: Boolean?,
    val scalable: Boolean?,
    val type: String
)
