/*
 * Creates four static q1.d_2 values once, when the class is first loaded. Each is built from
 * false, a fixed int and a lambda object: ComposeLambdas(16) for playerStatsKey and ScreenLambdas
 * 12, 13 and 14 for the others.
 */
package app.leaders;

import app.screens.ScreenLambdas;
import app.ui.ComposeLambdas;

public abstract class StatKeys {
    public static final q1.d_2 collegeKey;
    public static final q1.d_2 playerStatsKey;
    public static final q1.d_2 seasonRanksKey;
    public static final q1.d_2 teamStatsKey;

    static {
        playerStatsKey = new q1.d_2(false, 1901888250, new ComposeLambdas(16));
        teamStatsKey = new q1.d_2(false, -579744703, new ScreenLambdas(12));
        seasonRanksKey = new q1.d_2(false, -137483704, new ScreenLambdas(13));
        collegeKey = new q1.d_2(false, -1390650778, new ScreenLambdas(14));
    }
}
