/*
 * Lets code read the Game from any event that carries one.
 */
package analytics.events

import com.selterex.domain.model.game.Game

/**
 * Implemented by events that carry a Game.
 */
interface GameHolder {
    val game: Game
}
