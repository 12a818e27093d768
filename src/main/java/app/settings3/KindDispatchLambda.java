/*
 * This two-argument function renders the stored modifier and label through one of three calls
 * chosen by kind. Kind 0 calls SettingsScreens.SettingsSubtitle, kind 1 calls SettingsSection, and
 * any other kind calls PlayDetailsScreensKt.HeaderTitle.
 */
package app.settings3;

import app.gamescores.PlayDetailsScreensKt;

import kotlin.jvm.functions.Function2;

public final class KindDispatchLambda implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier state;
    public final String label;

    public KindDispatchLambda(int flags, int kind, String str, androidx.compose.ui.Modifier modifier) {
        this.kind = kind;
        this.state = modifier;
        this.label = str;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
	    switch (kind)  {
              case 0:
                // The first argument is cast to i1.r_2, and the second is unboxed only to check
                // that it is an Integer. Its value is dropped, and a fixed constant goes through
                // i1.b_2.C instead.
                i1.r_2 composer0 = (i1.r_2) o;
                ((Integer) o2).intValue();
                int flags0 = i1.b_2.C(1);
                SettingsScreens.SettingsSubtitle(this.state, this.label, composer0, flags0);
                break;
              case 1:
                i1.r_2 composer1 = (i1.r_2) o;
                ((Integer) o2).intValue();
                int flags1 = i1.b_2.C(1);
                SettingsScreens.SettingsSection(this.state, this.label, composer1, flags1);
                break;
              default:
                i1.r_2 composer2 = (i1.r_2) o;
                ((Integer) o2).intValue();
                // This branch passes 7 to i1.b_2.C, where the other two pass 1.
                int flags2 = i1.b_2.C(7);
                PlayDetailsScreensKt.HeaderTitle(this.state, this.label, composer2, flags2);
                break;
	    }

        return kotlin.Unit.INSTANCE;
    }
}
