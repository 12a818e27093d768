/*
 * Holds a single name that serves unchanged as the item's name, screen name and id.
 */
package analytics.events

/**
 * What the analytics report by name: a screen view, an event, or an ad position on a screen.
 */
abstract class AdViewCallback(location: String) {
    val name: String = location

    val screenName: String
        get() = name

    val id: String
        get() = name
}
