/*
 * Immutable value for one companion creative: its id, click and tracking data, three alternative
 * resources, and its width and height.
 */
package ad.companion

internal data class CompanionAd(
    val id: String?,
    val trackingEvents: ThemeColorSetting,
    val clickThrough: String?,
    val clickTracking: ArrayList<String>,
    val staticResource: WeekFormatter?,
    val iframeResource: String?,
    val htmlResource: String?,
    val width: Int,
    val height: Int
)
