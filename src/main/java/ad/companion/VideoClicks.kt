/*
 * Holds two strings, a click-through value and a click-tracking value, as immutable data.
 */
package ad.companion

data class VideoClicks(
    val clickThrough: String,
    val clickTracking: String
)
