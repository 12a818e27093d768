/*
 * Stores the arguments of GameUiHelpers.TeamNameBlockFullWidth and replays that call when invoked
 * as a composable with a Composer and an Integer.
 */
package app.scoreboard.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
    public final TeamName f$0;
    public final Modifier f$1;
    public final long f$2;
    public final long f$3;
    public final long f$4;
    public final String f$5;
    public final String f$6;
    public final boolean f$7;
    public final String f$8;
    public final boolean f$9;
    public final long f$10;
    public final long f$11;
    public final int f$12;

    // The changed flags argument is not stored
    public HeaderLambda(TeamName teamName, Modifier modifier, long j, long j2, long j3, String str, String str2, boolean z, String str3, boolean z2,
            long j4, long j5, int i, int i2) {
        this.f$0 = teamName;
        this.f$1 = modifier;
        this.f$2 = j;
        this.f$3 = j2;
        this.f$4 = j3;
        this.f$5 = str;
        this.f$6 = str2;
        this.f$7 = z;
        this.f$8 = str3;
        this.f$9 = z2;
        this.f$10 = j4;
        this.f$11 = j5;
        // f$12 takes i2, the last constructor argument, and invoke forwards it after the computed
        // flags.
        this.f$12 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags here come from the constant 1, so the caller's value never reaches the call;
        // only f$12 is passed alongside them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GameUiHelpers.TeamNameBlockFullWidth(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, composer, changed, this.f$12);
        return Unit.INSTANCE;
    }
}
