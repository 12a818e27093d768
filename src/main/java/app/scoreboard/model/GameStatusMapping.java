/*
 * Builds, once at class load, an int array indexed by GameStatus ordinal. Each listed status gets
 * a fixed case number from 1 to 7, in listing order.
 */
package app.scoreboard.model;

import com.selterex.domain.model.game.GameStatus;

// Ordinal lookup table used by switches over GameStatus
public abstract class GameStatusMapping {
    public static final int[] $SwitchMap$com$selterex$domain$model$game$GameStatus;

    static {
        // The array is sized from values(), so any constant not listed below keeps 0, which
        // matches no case number. Each store sits in its own try, so a constant missing at run
        // time (NoSuchFieldError) leaves only its own slot at 0.
        int[] map = new int[GameStatus.values().length];
        try {
            map[GameStatus.Delayed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameStatus.Suspended.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameStatus.Scheduled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameStatus.Completed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameStatus.Forfeit.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameStatus.Postponed.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameStatus.Cancelled.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selterex$domain$model$game$GameStatus = map;
    }
}
