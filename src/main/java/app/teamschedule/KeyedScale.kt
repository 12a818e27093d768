/*
 * List item that pairs a scale factor with its list key.
 */
package app.teamschedule

class KeyedScale(scale: Float, key: String) : ListItem {
    override val key = key
    val scale = scale
}
