/*
 * This two-argument function passes a Modifier and a q1.d_2 value to one of six calls chosen by
 * kind. Those calls are SettingsScreens.SettingsCard, y0_2.e, y0_2.f, ViewHelper.Wrapper, and
 * b_2.h and b_2.g from android.support.v4.media.session. Each branch casts the first argument to
 * i1.r_2 and unboxes the second only as a type check.
 */
package app.settings3;

import androidx.glance.appwidget.protobuf.y0_2;

import kotlin.jvm.functions.Function2;

import layout.ViewHelper;

public final class LayoutDispatchLambda implements Function2 {
    public final int kind;
    /**
     * Despite the names, state holds the Modifier and modifier holds the q1.d_2 value.
     */
    public final androidx.compose.ui.Modifier state;
    public final q1.d_2 modifier;
    public final int flags;

    /**
     * The third int is not stored and the fourth becomes flags. kind is fixed at 0, so invoke
     * always takes the SettingsCard branch.
     */
    public LayoutDispatchLambda(androidx.compose.ui.Modifier modifier, q1.d_2 composableLambda, int unused, int flags) {
        this.kind = 0;
        this.state = modifier;
        this.modifier = composableLambda;
        this.flags = flags;
    }

    /**
     * The byte only tells this overload apart from the four-argument one. Here the third int is
     * flags and the fourth is kind.
     */
    public LayoutDispatchLambda(androidx.compose.ui.Modifier modifier, q1.d_2 composableLambda, int flags, int kind, byte b) {
        this.kind = kind;
        this.state = modifier;
        this.modifier = composableLambda;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
	    switch (kind){
              case 0:
                i1.r_2 composer0 = (i1.r_2) o;
                ((Integer) o2).intValue();
                // Kind 0 passes the constant 49 through i1.b_2.C and hands the raw flags on as a
                // separate last argument. Kinds 1 and up pass C(flags | 1) instead; for example,
                // flags 6 becomes C(7).
                int flags0 = i1.b_2.C(49);
                SettingsScreens.SettingsCard(this.state, this.modifier, composer0, flags0, this.flags);
                break;
              case 1:
                i1.r_2 composer1 = (i1.r_2) o;
                ((Integer) o2).intValue();
                int flags1 = i1.b_2.C(this.flags | 1);
                y0_2.e(this.state, this.modifier, composer1, flags1);
                break;
              case 2:
                i1.r_2 composer2 = (i1.r_2) o;
                ((Integer) o2).intValue();
                int flags2 = i1.b_2.C(this.flags | 1);
                y0_2.f(this.state, this.modifier, composer2, flags2);
                break;
              case 3:
                i1.r_2 composer3 = (i1.r_2) o;
                ((Integer) o2).intValue();
                int flags3 = i1.b_2.C(this.flags | 1);
                ViewHelper.Wrapper(this.state, this.modifier, composer3, flags3);
                break;
              case 4:
                i1.r_2 composer4 = (i1.r_2) o;
                ((Integer) o2).intValue();
                int flags4 = i1.b_2.C(this.flags | 1);
                android.support.v4.media.session.b_2.h(this.state, this.modifier, composer4, flags4);
                break;
              default:
                i1.r_2 composer5 = (i1.r_2) o;
                ((Integer) o2).intValue();
                int flags5 = i1.b_2.C(this.flags | 1);
                android.support.v4.media.session.b_2.g(this.state, this.modifier, composer5, flags5);
                break;
	    }  
        return kotlin.Unit.INSTANCE;
    }
}
