/*
 * Builds at class load an array that maps each Hand ordinal to a case number from 1 to 4 (Left,
 * Right, Both, Switch). It also fills a second, local array sized by HandSide.
 */
package app.scoreboard.model;

import com.selterex.domain.model.stats.Hand;

// Ordinal lookup tables for hand enums; only the Hand table is kept
public abstract class HandMapping {
    public static final int[] $SwitchMap$com$selterex$domain$model$stats$Hand;

    static {
        // Hand constants that are not listed keep 0; a constant missing at run time skips only its
        // own store.
        int[] map = new int[Hand.values().length];
        try {
            map[Hand.Left.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Hand.Right.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Hand.Both.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Hand.Switch.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selterex$domain$model$stats$Hand = map;
        // This array is written at fixed positions 0 to 3 rather than by ordinal. HandSide
        // therefore needs at least four constants; otherwise the store throws
        // ArrayIndexOutOfBoundsException, which the NoSuchFieldError catches do not handle.
        int[] sideMap = new int[HandSide.values().length];
        try {
            sideMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HandSide side = HandSide.Left;
            sideMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            HandSide side = HandSide.Left;
            sideMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            HandSide side = HandSide.Left;
            sideMap[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
