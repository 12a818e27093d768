/*
 * Renders widget header content in two modes, which are chosen by the constructor used. Kind 0
 * calls uf.b_2.h with a TeamRowContent body for the game. Kind 1 first draws WidgetKeys.statsKey
 * over a filled, coloured modifier. It then shows the game's baseball field when one is present,
 * or the right status text when it is absent. Each kind calls composer.R() instead of its work
 * when composer.O returns false.
 */
package app.widget;

import app.compose.lambda.LambdaWrapper;
import app.functions2.t2_2;
import jg.t1_2;
import kotlin.jvm.functions.Function2;

public final class TeamHeaderContent implements Function2 {
    public final int kind;
    public final WidgetGame state;

    /**
     * The m5.r_2 argument is not kept; this constructor only selects kind 1.
     */
    public TeamHeaderContent(WidgetGame widgetGame, m5.r_2 ignored) {
        this.kind = 1;
        this.state = widgetGame;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                i1.r_2 composer = (i1.r_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // The body is TeamRowContent(state, 0) wrapped by q1.e_2.e, with a modifier
                    // derived from e5.n_2.a.
                    uf.b_2.h(v9.e0_2.V(v9.e0_2.C(e5.n_2.a)), 0, q1.e_2.e(-1349377013, composer, new TeamRowContent(this.state, 0)), composer, 3072, 6);
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            default:
                i1.r_2 composer2 = (i1.r_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean z = composer2.O(intValue2 & 1, (intValue2 & 3) != 2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                if (z) {
                    e5.n_2 modifierCompanion = e5.n_2.a;
                    e5.p_2 fillModifier = v9.e0_2.A(v9.e0_2.U(modifierCompanion, 1));
                    t2_2 localColors = e5.j_2.e;
                    s5.a background = ((l5.b_2) composer2.j(localColors)).h;
                    // This call runs on every pass through kind 1, before either branch below is
                    // chosen, using colour h from the value read with composer.j.
                    nf.a.b(fillModifier.d(new e5.c_2(background)), null, WidgetKeys.statsKey, composer2, 384, 2);
                    WidgetGame widgetGame = this.state;
                    WidgetBaseballField baseballField = widgetGame.baseballField;
                    kotlin.Unit shown;
                    // shown stays null only in this branch, and that null decides the status-text
                    // step below.
                    if (baseballField == null) {
                        composer2.Y(-1796802470);
                        composer2.q(false);
                        shown = null;
                    } else {
                        composer2.Y(-1796802469);
                        // The field goes to LambdaWrapper with 11, and that wrapper becomes the
                        // content given to nf.b_2.a.
                        nf.b_2.a(null, 1, q1.e_2.e(-1219819433, composer2, new LambdaWrapper(baseballField, 11)), composer2, 3072, 3);
                        composer2.q(false);
                        shown = unit;
                    }
                    // without a baseball field the right status text is shown instead
                    if (shown == null) {
                        composer2.Y(-1793064365);
                        String str = widgetGame.rightStatusText;
                        e5.p_2 padded = ob.a.P(modifierCompanion, 8, 0.0f, 0.0f, 14);
                        // The text uses the size from t1_2.R(12.5d), colour f from the same local
                        // value as the background, and a padding built from 8.
                        long fontSize = t1_2.R(12.5d);
                        s5.a textColor = ((l5.b_2) composer2.j(localColors)).f;
                        com.moloco.sdk.internal.publisher.d0_2.g(str, padded, new r5.g_2(textColor, new q3.o_2(fontSize), null, null, 124), 0, composer2, 0, 8);
                        composer2.q(false);
                    } else {
                        // When the field was drawn, this branch makes only the Y and q(false)
                        // calls with nothing between them.
                        composer2.Y(1050417126);
                        composer2.q(false);
                    }
                } else {
                    composer2.R();
                }
                return unit;
        }
    }

    /**
     * Sets kind 0 with no extra argument.
     */
    public TeamHeaderContent(WidgetGame widgetGame) {
        this.kind = 0;
        this.state = widgetGame;
    }
}
