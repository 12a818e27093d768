/*
 * Holds every argument for GameUiHelpers.TeamLabelRowExtended and replays the call when invoked as
 * a two-argument composable with a Composer and an Integer. The three trailing ints are each
 * handled differently: f$13 has bit 0 set before conversion, f$14 is converted as is, and f$15 is
 * passed through raw.
 */
package app.scoreboard.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FooterLambda implements Function2 {
    public final TeamName f$0;
    public final Modifier f$1;
    public final boolean f$2;
    public final long f$3;
    public final long f$4;
    public final long f$5;
    public final String f$6;
    public final String f$7;
    public final boolean f$8;
    public final String f$9;
    public final boolean f$10;
    public final long f$11;
    public final long f$12;
    public final int f$13;
    public final int f$14;
    public final int f$15;

    public FooterLambda(TeamName teamName, Modifier modifier, boolean z, long j, long j2, long j3, String str, String str2, boolean z2, String str3,
            boolean z3, long j4, long j5, int i, int i2, int i3) {
        this.f$0 = teamName;
        this.f$1 = modifier;
        this.f$2 = z;
        this.f$3 = j;
        this.f$4 = j2;
        this.f$5 = j3;
        this.f$6 = str;
        this.f$7 = str2;
        this.f$8 = z2;
        this.f$9 = str3;
        this.f$10 = z3;
        this.f$11 = j4;
        this.f$12 = j5;
        this.f$13 = i;
        this.f$14 = i2;
        this.f$15 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flags word gets | 1, so an f$13 of 2 becomes 3 before updateChangedFlags,
        // while f$14 is converted without that bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.f$13 | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.f$14);
        // f$15 follows the two converted words untouched, so the three ints keep their constructor
        // order i, i2, i3 in the call.
        GameUiHelpers.TeamLabelRowExtended(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, composer, changed, changed2, this.f$15);
        return Unit.INSTANCE;
    }
}
