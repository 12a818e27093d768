/*
 * This two-argument function renders the stored text through one of three calls chosen by kind.
 * Kind 0 goes to SettingsScreens.SectionTitle, kind 1 to MatchupScreens.resultHeader, and any
 * other value to MatchViewsKt.showHeadline.
 */
package app.settings3;

import app.gamedetail2.MatchViewsKt;

import kotlin.jvm.functions.Function2;

import app.matchup.ui.MatchupScreens;

public final class StringDispatchLambda implements Function2 {
    public final int kind;
    public final String text;

    public StringDispatchLambda(String str, int n, int kind) {
        this.kind = kind;
        this.text = str;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind)  {
            case 0:
                i1.r_2 composer0 = (i1.r_2) o;
                ((Integer) o2).intValue();
                int flags0 = i1.b_2.C(1);
                SettingsScreens.SectionTitle(this.text, composer0, flags0);
                break;
	    case 1:
	        i1.r_2 composer1 = (i1.r_2) o;
	        ((Integer) o2).intValue();
	        int flags1 = i1.b_2.C(1);
	        MatchupScreens.resultHeader(this.text, composer1, flags1);
	        break;
	    default:
                i1.r_2 composer2 = (i1.r_2) o;
                ((Integer) o2).intValue();
                int flags2 = i1.b_2.C(1);
                MatchViewsKt.showHeadline(this.text, composer2, flags2);
                break;
	}
        return kotlin.Unit.INSTANCE;
    }
}
