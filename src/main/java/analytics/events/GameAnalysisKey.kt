/*
 * An ad placement key for a game's analysis, located as "game_analysis"; two keys are equal
 * exactly when their games are equal, and the hash follows the game.
 */
package analytics.events

import com.selterex.domain.model.game.Game

internal class GameAnalysisKey(override val game: Game) : AdViewCallback(location = "game_analysis"),
    GameHolder {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameAnalysisKey) return false

        if (game != other.game) return false

        return true
    }

    override fun hashCode(): Int {
        return game.hashCode()
    }

    override fun toString(): String {
        return "Analysis(game=$game)"
    }
}
