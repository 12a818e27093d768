/*
 * Gives GameStatus ordinals the case numbers 1 to 7: Scheduled, Completed, Postponed, Suspended,
 * Delayed, Cancelled and Forfeit, in that order.
 */
package app.brinolin;

import com.selterex.domain.model.game.GameStatus;

public abstract class GameStatusMap {
    public static final int[] $SwitchMap$com$selterex$domain$model$game$GameStatus;

    static {
        // The length follows values(), so a status outside these seven maps to 0.
        int[] iArr = new int[GameStatus.values().length];
        // Each assignment sits in its own try, so a missing constant leaves its slot at 0 and the
        // rest are still filled.
        try {
            iArr[GameStatus.Scheduled.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[GameStatus.Completed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[GameStatus.Postponed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[GameStatus.Suspended.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[GameStatus.Delayed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[GameStatus.Cancelled.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[GameStatus.Forfeit.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selterex$domain$model$game$GameStatus = iArr;
    }
}
