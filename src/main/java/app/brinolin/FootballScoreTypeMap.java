/*
 * Builds a table from FootballScoreType ordinals to case numbers, so code can branch on a score
 * type by int. Touchdown gets 1, FieldGoal 2, Safety 3, ExtraPoint 4, TwoPointConversion 5 and
 * Unknown 6.
 */
package app.brinolin;

import com.selterex.domain.model.game.plays.football.FootballScoreType;

public abstract class FootballScoreTypeMap {
    public static final int[] $SwitchMap$com$selterex$domain$model$game$plays$football$FootballScoreType;

    static {
        // Sized from values(), so indexing by any ordinal stays in bounds, and any constant not
        // listed below keeps 0.
        int[] iArr = new int[FootballScoreType.values().length];
        // Each assignment has its own try, so a constant missing at run time skips only its slot
        // instead of failing class initialization.
        try {
            iArr[FootballScoreType.Touchdown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FootballScoreType.FieldGoal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FootballScoreType.Safety.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FootballScoreType.ExtraPoint.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FootballScoreType.TwoPointConversion.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FootballScoreType.Unknown.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selterex$domain$model$game$plays$football$FootballScoreType = iArr;
    }
}
