/*
 * Creates four static q1.d_2 values once, at class load, each from false, a fixed int and a lambda
 * object. TeamHeaderContent passes statsKey to nf.a.b as that call's content.
 */
package app.widget;

import app.screens.ScreenLambdas;
import app.ui.ComposeLambdas;

public abstract class WidgetKeys {
    public static final q1.d_2 headerKey;
    public static final q1.d_2 playerKey;
    public static final q1.d_2 statsKey;
    public static final q1.d_2 teamKey;

    static {
        teamKey = new q1.d_2(false, -848329167, new ComposeLambdas(17));
        headerKey = new q1.d_2(false, -217670267, new ScreenLambdas(15));
        statsKey = new q1.d_2(false, 369620683, new ComposeLambdas(18));
        playerKey = new q1.d_2(false, -2017621792, new ComposeLambdas(19));
    }
}
