/*
 * Stores the arguments of GameUiHelpers.TeamNameText, including a Function1 callback, and replays
 * the call when invoked as a composable with a Composer and an Integer.
 */
package app.scoreboard.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final TeamName f$0;
    public final Modifier f$1;
    public final boolean f$2;
    public final long f$3;
    public final long f$4;
    public final String f$5;
    public final String f$6;
    public final boolean f$7;
    public final long f$8;
    public final long f$9;
    public final Function1 f$10;
    public final int f$11;
    public final int f$12;

    public SectionLambda(TeamName teamName, Modifier modifier, boolean z, long j, long j2, String str, String str2, boolean z2, long j3, long j4,
            Function1 function1, int i, int i2) {
        this.f$0 = teamName;
        this.f$1 = modifier;
        this.f$2 = z;
        this.f$3 = j;
        this.f$4 = j2;
        this.f$5 = str;
        this.f$6 = str2;
        this.f$7 = z2;
        this.f$8 = j3;
        this.f$9 = j4;
        this.f$10 = function1;
        this.f$11 = i;
        this.f$12 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // f$11 holds the changed flags and has bit 0 set, so 8 becomes 9; f$12 is passed through
        // unchanged as the final argument after the converted flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.f$11 | 1);
        GameUiHelpers.TeamNameText(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, composer, changed, this.f$12);
        return Unit.INSTANCE;
    }
}
