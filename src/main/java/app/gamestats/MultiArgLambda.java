/*
 * Captures up to five arguments and a changed int into a two-argument function that, given a
 * composer, forwards them to one composable picked by kind and always returns Unit. Kind fixes
 * both the callee and the casts: 0 showState, 2 RemoveAdsContent, 4 TypeFilterBar, 7 TabPager, 8
 * TeamListContent, and any kind outside 0 to 8 z.g_2.c with a String first. The int given to
 * invoke is only unboxed; the callee gets its flags from the stored changed instead.
 */
package app.gamestats;

import app.billing2.RemoveAdsState;
import app.billing2.SubscriptionScreenKt;
import app.callback.ButtonBarState;
import app.scrolltable.ScrollableTableLayoutState;
import app.teamlist.TeamListScreens;
import app.teamlist.TeamListState;
import app.teamschedule.ScheduleUi;
import app.teamschedule.TeamScheduleState;
import kotlin.jvm.functions.Function2;
import qj.AdEvent;
import ui.tabs.TabPagerKt;

public final class MultiArgLambda implements Function2 {
    // Selects which composable invoke calls.
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Flags given at construction. Most branches pass C(changed | 1), so changed 6 becomes C(7).
     */
    public final int changed;

    public MultiArgLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = obj5;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                ((Number) changedArg).intValue();
                StatsComposables.showState((ScreenState) arg0, (ButtonBarState) arg1, (bq.l_2) arg2, (bq.l_2) arg3, (bq.l_2) arg4, (i1.r_2) composerArg, i1.b_2.C(changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Number) changedArg).intValue();
                f1.m0_2.a((f1.p_2) arg0, (f1.u0_2) arg1, (f1.m1_2) arg2, (f1.j3_2) arg3, (q1.d_2) arg4, (i1.r_2) composerArg, i1.b_2.C(changed | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                ((Number) changedArg).intValue();
                SubscriptionScreenKt.RemoveAdsContent((RemoveAdsState) arg0, (kotlin.jvm.functions.Function0) arg1, (kotlin.jvm.functions.Function0) arg2, (kotlin.jvm.functions.Function0) arg3, (kotlin.jvm.functions.Function0) arg4, (i1.r_2) composerArg, i1.b_2.C(changed | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                ((Number) changedArg).intValue();
                ((q1.d_2) arg0).d((Boolean) arg1, arg2, arg3, arg4, (i1.r_2) composerArg, i1.b_2.C(changed) | 1);
                return kotlin.Unit.INSTANCE;
            case 4:
                ((Number) changedArg).intValue();
                // Kind 4 passes C(1) and hands changed over as a separate trailing argument
                // instead of folding it into C.
                ScheduleUi.TypeFilterBar((androidx.compose.ui.Modifier) arg0, (TeamScheduleState) arg1, (bq.l_2) arg2, (bq.l_2) arg3, (bq.l_2) arg4, (i1.r_2) composerArg, i1.b_2.C(1), changed);
                return kotlin.Unit.INSTANCE;
            case 5:
                ((Number) changedArg).intValue();
                z3.d_2.n((ScrollableTableLayoutState) arg0, (i0.z_2) arg1, (bq.l_2) arg2, (bq.l_2) arg3, (bq.l_2) arg4, (i1.r_2) composerArg, i1.b_2.C(changed | 1));
                return kotlin.Unit.INSTANCE;
            case 6:
                ((Number) changedArg).intValue();
                w.q1_2.a((w.n1_2) arg0, (w.l1_2) arg1, arg2, arg3, (w.w_2) arg4, (i1.r_2) composerArg, i1.b_2.C(changed | 1));
                return kotlin.Unit.INSTANCE;
            case 7:
                ((Number) changedArg).intValue();
                // Kind 7 likewise passes a fixed C(221185), with changed as a trailing argument.
                TabPagerKt.TabPager((kotlinx.collections.immutable.ImmutableList) arg0, (i0.z_2) arg1, (b2.r_2) arg2, (q1.d_2) arg3, (q1.d_2) arg4, (i1.r_2) composerArg, i1.b_2.C(221185), changed);
                return kotlin.Unit.INSTANCE;
            case 8:
                ((Number) changedArg).intValue();
                // The AdEvent sits in arg4 but is passed third to TeamListContent.
                TeamListScreens.TeamListContent((androidx.compose.ui.Modifier) arg0, (TeamListState) arg1, (AdEvent) arg4, (bq.l_2) arg2, (bq.l_2) arg3, (i1.r_2) composerArg, i1.b_2.C(changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                z.g_2.c((String) arg0, (z.c_2) arg1, (androidx.compose.ui.Modifier) arg2, (bq.p_2) arg3, (kotlin.jvm.functions.Function0) arg4, (i1.r_2) composerArg, i1.b_2.C(changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The lp.e_2 values go into arg3 and arg4, changed takes i2, kind takes i3, and i is not
     * stored.
     */
    public MultiArgLambda(Object obj, Object obj2, Object obj3, lp.e_2 function, lp.e_2 function2, int i, int i2, int i3) {
        this.kind = i3;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = function;
        this.arg4 = function2;
        this.changed = i2;
    }

    /**
     * Fixes kind at 8 for TeamListContent and stores adEvent in arg4, leaving arg2 and arg3 for
     * the two callbacks.
     */
    public MultiArgLambda(androidx.compose.ui.Modifier modifier, TeamListState teamListState, AdEvent adEvent, bq.l_2 function1, bq.l_2 function12, int i) {
        this.kind = 8;
        this.arg0 = modifier;
        this.arg1 = teamListState;
        this.arg4 = adEvent;
        this.arg2 = function1;
        this.arg3 = function12;
        this.changed = i;
    }
}
