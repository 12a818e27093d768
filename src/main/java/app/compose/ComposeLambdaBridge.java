/*
 * Wraps a deferred call to one of twenty-nine targets as a two-argument Kotlin function. A
 * constructor stores a case index, three untyped arguments and an int of flags. invoke later casts
 * its first argument to the composer and casts the stored arguments to the types the chosen target
 * expects. It then calls that target and returns Unit. Most cases forward i1.b_2.C(flags | 1), and
 * the cases that pass flags another way are marked where they occur. Five constructors fill the
 * same fields, and two of them fix the case index themselves.
 */
package app.compose;

import android.webkit.WebView;

import analysis.Picks;

import app.ads.layout.PlayerProfileScreen;
import app.ads.layout.PlayerState;
import app.baseball2.BaseballPitchUiKt;
import app.baseball2.BaseballPlayDetailsState;
import app.baseball2.StrikeZoneState;
import app.draft.DraftScreenKt;
import app.draft.Pick;
import app.drawer.MenuItem;
import app.drawer.MenuKt;
import app.drawer.MenuState;
import app.gamestats.PlayerStats2;
import app.gamestats.StatsComposables;
import app.list.ListComposables;
import app.list.ListState;
import app.panel.PanelState;
import app.picks.PicksListKt;
import app.schedule.filter.FilterComposables;
import app.schedule.filter.Row;
import app.schedule.items.GameState;
import app.schedule.items.ScheduleState;
import app.schedule.items.TeamState;
import app.teamschedule.RightState;
import app.teamschedule.ScheduleUi;
import app.ui.common.CommonComposables;
import ui.tabs.TabPagerKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable callback that dispatches on the case index to one of several composables.
 */
public final class ComposeLambdaBridge implements Function2 {

    /**
     * Picks the target in invoke: 0 to 27 each have their own case, and any other value, negative
     * ones included, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * These arguments are untyped and each case casts them. If they do not match the case index,
     * the ClassCastException appears only when invoke runs, not at construction.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Usually sent on as flags | 1. Case 8 passes it as a plain argument, and cases 11 and 12 pass
     * it as a separate trailing argument.
     */
    public final int flags;

    /**
     * General constructor. Here flags comes before the case index, unlike the other constructors,
     * where flags comes near the end.
     */
    public ComposeLambdaBridge(final int flags, final int caseIndex, final Object arg0, final Object arg1, final Object arg2) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final i1.r_2 composer = (i1.r_2) o;
        // The second argument o2 is never read; only the composer is taken from invoke's
        // arguments.
        switch (caseIndex) {
            case 0 -> {
                ScheduleScreens.GameScreen((GameState) arg0, (kotlin.jvm.functions.Function0) arg1, (bq.l_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                ScheduleScreens.FilterScreen((ScheduleState) arg0, (kotlin.jvm.functions.Function0) arg1, (kotlin.jvm.functions.Function0) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2 -> {
                ScheduleScreens.DetailScreen((TeamState) arg0, (kotlin.jvm.functions.Function0) arg1, (bq.l_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 3 -> {
                // Passes arg2 before arg1, so arg2 is the first bq.l_2 and arg1 the second. Cases
                // 7 and 18 use the same swapped order.
                StatsComposables.showLoadedState((PlayerStats2) arg0, (bq.l_2) arg2, (bq.l_2) arg1, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 4 -> {
                MenuKt.MenuContent((MenuState) arg0, (MenuItem) arg1, (bq.l_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 5 -> {
                // Passes flags | 1 directly, without wrapping it in i1.b_2.C as most cases do.
                ze.b_2.j((WebView) arg0, (androidx.compose.ui.Modifier) arg1, (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s_2) arg2, composer, flags | 1);
                return kotlin.Unit.INSTANCE;
            }
            case 6 -> {
                f1.e_2.b((f1.q1_2) arg0, (androidx.compose.ui.Modifier) arg1, (q1.d_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 7 -> {
                PlayerProfileScreen.renderContent((PlayerState) arg0, (bq.l_2) arg2, (bq.l_2) arg1, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 8 -> {
                // Here flags is an ordinary argument placed between arg1 and arg2, and the
                // trailing value is the fixed i1.b_2.C(1).
                h0.a0_2.d((h0.e0_2) arg0, arg1, flags, arg2, composer, i1.b_2.C(1));
                return kotlin.Unit.INSTANCE;
            }
            case 9 -> {
                ((h0.v0_2) arg0).f(arg1, (q1.d_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 10 -> {
                CommonComposables.PanelRow((androidx.compose.ui.Modifier) arg0, (PanelState) arg1, (bq.l_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 11 -> {
                // Passes the fixed i1.b_2.C(385) and then flags as a separate last argument; case
                // 12 does the same.
                CommonComposables.CaptionText((androidx.compose.ui.text.AnnotatedString) arg0, (androidx.compose.ui.Modifier) arg1, (i3.j_2) arg2, composer, i1.b_2.C(385), flags);
                return kotlin.Unit.INSTANCE;
            }
            case 12 -> {
                DraftScreenKt.pickSummary((androidx.compose.ui.Modifier) arg0, (Pick) arg1, (String) arg2, composer, i1.b_2.C(385), flags);
                return kotlin.Unit.INSTANCE;
            }
            case 13 -> {
                FilterComposables.ExpandableSection((androidx.compose.foundation.lazy.LazyItemScope) arg0, (Row) arg1, (bq.l_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 14 -> {
                ((m0.o1_2) arg0).b((Object[]) arg1, (bq.l_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 15 -> {
                PicksListKt.PicksList((e0.w_2) arg0, (Picks) arg1, (y.k1_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 16 -> {
                ob.a.e((n8.j_2) arg0, (r1.c_2) arg1, (q1.d_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 17 -> {
                ((q1.d_2) arg0).f(arg1, arg2, composer, i1.b_2.C(flags) | 1);
                return kotlin.Unit.INSTANCE;
            }
            case 18 -> {
                ListComposables.ListContent((ListState) arg0, (bq.l_2) arg2, (bq.l_2) arg1, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 19 -> {
                // arg2 goes second and arg1 third here, the reverse of the stored order.
                r0.j_2.c((p0.g_2) arg0, (t0.d_2) arg2, (kotlin.jvm.functions.Function0) arg1, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 20 -> {
                ((r1.d_2) arg0).f(arg1, (q1.d_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 21 -> {
                q1.d_2 unusedContent = r0.h_2.a;
                w9.q_2.d((androidx.compose.ui.Modifier) arg0, (i1.s1_2) arg1, (q1.d_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 22 -> {
                ScheduleUi.NotesRow((androidx.compose.ui.Modifier) arg0, (RightState) arg1, (bq.l_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 23 -> {
                BaseballPitchUiKt.TeamSummaryContent((BaseballPlayDetailsState) arg0, (StrikeZoneState) arg1, (bq.l_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 24 -> {
                BaseballPitchUiKt.AtBatSummaryCard((BaseballPlayDetailsState) arg0, (androidx.compose.ui.Modifier) arg1, (bq.l_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 25 -> {
                v.e0_2.c((String) arg0, (String) arg1, (String) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 26 -> {
                TabPagerKt.PagerContainer((androidx.compose.ui.Modifier) arg0, (i0.z_2) arg1, (q1.d_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 27 -> {
                v.u_2.e((x0.j_2) arg0, (u1.e_2) arg1, (q1.d_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                // Reached for any case index outside 0 to 27. arg0 must be an
                // androidx.lifecycle.y_2 and arg1 a LifecycleResumePauseEffectScope, or the casts
                // throw.
                um.r_2.b((androidx.lifecycle.y_2) arg0, (androidx.lifecycle.compose.LifecycleResumePauseEffectScope) arg1, (bq.l_2) arg2, composer, i1.b_2.C(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes the case index at 8, whose branch uses flags as a plain argument; the trailing int is
     * ignored.
     */
    public ComposeLambdaBridge(h0.e0_2 arg0, Object arg1, int flags, Object arg2, int unused) {
        this.caseIndex = 8;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.flags = flags;
        this.arg2 = arg2;
    }

    /**
     * The Comparable is stored as arg2 and the int before flags is ignored; the case index comes
     * last.
     */
    public ComposeLambdaBridge(Object arg0, Object arg1, Comparable arg2, int unused, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
    }

    /**
     * The lp.e_2 parameter is declared third but stored as arg1, and the second parameter becomes
     * arg2, so callers must follow this order.
     */
    public ComposeLambdaBridge(Object arg0, Object arg2, lp.e_2 arg1, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.flags = flags;
    }

    /**
     * Fixes the case index at 21, whose branch reads arg0 as the Modifier, arg1 as i1.s1_2 and
     * arg2 as q1.d_2.
     */
    public ComposeLambdaBridge(androidx.compose.ui.Modifier arg0, i1.s1_2 arg1, q1.d_2 arg2, int flags) {
        this.caseIndex = 21;
        q1.d_2 unusedContent = r0.h_2.a;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
    }
}
