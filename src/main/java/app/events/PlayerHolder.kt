/*
 * An implementer only has to supply a single read-only player string.
 */
package app.events

/**
 * Implemented by screen views that carry a player: the analytics log names the player.
 */
interface PlayerHolder {
    val player: String
}
