/*
 * Contract for any object that can hand back a Game through getGame.
 */
package analytics.events;

import com.selterex.domain.model.game.Game;

public interface GameHolder {
   Game getGame();
}
