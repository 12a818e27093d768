/*
 * Builds two lookup tables when the class loads, one for BatSide and one for PitchResult, that
 * turn enum constants into small case numbers starting at 1. Each table is sized to the enum's
 * current constant count and indexed by ordinal, so a constant with no entry reads back as 0.
 */
package app.baseball2;

import com.selterex.domain.model.game.plays.baseball.BatSide;
import com.selterex.domain.model.game.plays.baseball.PitchResult;

public abstract class BaseballSwitchMappings {

    public static final int[] $SwitchMap$baseball$Side;
    public static final int[] $SwitchMap$com$selterex$domain$model$game$plays$baseball$PitchResult;

    static {
        int[] sideMap = new int[Side.values().length];
        try {
            sideMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Side left = Side.Left;
            sideMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        // The public Side table is this BatSide array, where Left maps to 1 and Right maps to 2.
        int[] batSideMap = new int[BatSide.values().length];
        try {
            batSideMap[BatSide.Left.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            batSideMap[BatSide.Right.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$baseball$Side = batSideMap;
        int[] pitchResultMap = new int[PitchResult.values().length];
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError for that entry only. That slot stays 0 while the rest still fill: Ball
        // 1, Strike 2, Foul 3, InPlay 4, Action 5, Unknown 6.
        try {
            pitchResultMap[PitchResult.Ball.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pitchResultMap[PitchResult.Strike.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pitchResultMap[PitchResult.Foul.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            pitchResultMap[PitchResult.InPlay.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            pitchResultMap[PitchResult.Action.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            pitchResultMap[PitchResult.Unknown.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selterex$domain$model$game$plays$baseball$PitchResult = pitchResultMap;
    }
}
