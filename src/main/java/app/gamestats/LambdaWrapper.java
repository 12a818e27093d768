/*
 * Wraps one content object and a boolean into a two-argument function that, given a composer and
 * an int, calls one composable picked by kind and always returns Unit. Kind decides both the
 * callee and the type content is cast to: 0 a List, 3 a WidgetState drawn inline, 4 a WidgetGame,
 * 6 a PlayerEntry, 7 a KeyedPlayer, 9 a MatchResult, 10 a Team2, and any other kind a Header. If
 * content has another runtime type, the call fails with ClassCastException at invoke, not at
 * construction.
 */
package app.gamestats;

import app.gamedetail2.MatchResult;
import app.gamedetail2.MatchViewsKt;
import app.leaders.KeyedPlayer;
import app.leaders.PlayerEntry;
import app.roster.RosterViewKt;
import app.teamschedule.ScheduleUi;
import app.teamschedule.Team2;
import app.teamstats.Header;
import app.teamstats.StatsTables;
import app.widget.LazyItemsBuilder;
import app.widget.WidgetComposablesKt;
import app.widget.WidgetGame;
import app.widget.WidgetState;
import com.moloco.sdk.internal.publisher.d0_2;
import java.util.List;
import jg.t1_2;
import kotlin.jvm.functions.Function2;
import app.lambdas.n0_2;
import v9.e0_2;
import x0.p0_2;

public final class LambdaWrapper implements Function2 {
    // Selects which composable invoke calls.
    public final int kind;
    /**
     * Typed only as Object. Its real type must match what invoke's branch for kind casts it to.
     */
    public final Object content;
    public final boolean enabled;

    /**
     * i is not stored; kind comes from i2.
     */
    public LambdaWrapper(Object obj, boolean z, int i, int i2) {
        kind = i2;
        this.content = obj;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                i1.r_2 composer = (i1.r_2) composerArg;
                ((Number) changedArg).intValue();
                StatsComposables.showLabeledList((List) this.content, this.enabled, composer, i1.b_2.C(1));
                break;
            case 1:
                i1.r_2 composer2 = (i1.r_2) composerArg;
                ((Number) changedArg).intValue();
                // Unlike most branches, the last argument here is the literal 49 rather than a
                // C(...) result.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.c_2.a(this.enabled, (q1.d_2) this.content, composer2, 49);
                break;
            case 2:
                i1.r_2 composer3 = (i1.r_2) composerArg;
                ((Number) changedArg).intValue();
                l2.c_2.e(this.enabled, (kotlin.jvm.functions.Function0) this.content, composer3, i1.b_2.C(1));
                break;
            case 3:
                i1.r_2 composer4 = (i1.r_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // O receives the low bit of the int and whether its low two bits differ from 2.
                // When O returns false, only R runs and nothing is drawn.
                if (!composer4.O(intValue & 1, (intValue & 3) != 2)) {
                    composer4.R();
                    break;
                } else if (((WidgetState) this.content).items.isEmpty()) {
                    composer4.Y(-1280093573);
                    String access = ((WidgetState) this.content).emptyText;
                    // The empty text gets the modifier from ob.a.N with 12 and 36, font size
                    // t1_2.S(14), and color field j of what composer4.j(e5.j_2.e) returns.
                    e5.p_2 paddedModifier = ob.a.N(e0_2.C(e5.n_2.a), 12, 36);
                    long fontSize = t1_2.S(14);
                    s5.a color = ((l5.b_2) composer4.j(e5.j_2.e)).j;
                    d0_2.g(access, paddedModifier, new r5.g_2(color, new q3.o_2(fontSize), null, null, 124), 0, composer4, 0, 8);
                    composer4.q(false);
                    break;
                } else {
                    composer4.Y(-1279672655);
                    e5.p_2 fillModifier = e0_2.B(e5.n_2.a);
                    i1.r_2 composer5 = composer4;
                    // Both h and g run through |. The LazyItemsBuilder is rebuilt only when either
                    // returns true or L yields the empty sentinel; otherwise the stored builder is
                    // reused.
                    boolean h = composer5.h(this.content) | composer5.g(this.enabled);
                    Object remembered = composer5.L();
                    if (h || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new LazyItemsBuilder(this.enabled, 0, (WidgetState) this.content);
                        composer5.j0(remembered);
                    }
                    t1_2.g(fillModifier, (bq.l_2) remembered, composer5, 0);
                    composer4.q(false);
                    break;
                }
            case 4:
                i1.r_2 composer6 = (i1.r_2) composerArg;
                ((Number) changedArg).intValue();
                WidgetComposablesKt.GameItem((WidgetGame) this.content, this.enabled, composer6, i1.b_2.C(1));
                break;
            case 5:
                i1.r_2 composer7 = (i1.r_2) composerArg;
                ((Number) changedArg).intValue();
                n0_2.g((p0_2) this.content, this.enabled, composer7, i1.b_2.C(1));
                break;
            case 6:
                i1.r_2 composer8 = (i1.r_2) composerArg;
                ((Number) changedArg).intValue();
                RosterViewKt.playerRow((PlayerEntry) this.content, this.enabled, composer8, i1.b_2.C(1));
                break;
            case 7:
                i1.r_2 composer9 = (i1.r_2) composerArg;
                ((Number) changedArg).intValue();
                RosterViewKt.rowItem((KeyedPlayer) this.content, this.enabled, composer9, i1.b_2.C(1));
                break;
            case 8:
                i1.r_2 composer10 = (i1.r_2) composerArg;
                ((Number) changedArg).intValue();
                e0_2.f(this.enabled, (Function2) this.content, composer10, i1.b_2.C(1));
                break;
            case 9:
                i1.r_2 composer11 = (i1.r_2) composerArg;
                ((Number) changedArg).intValue();
                // Kind 9 passes C(49) and kind 10 passes C(7), where the other wrapped calls pass
                // C(1).
                MatchViewsKt.resultStatus((MatchResult) this.content, this.enabled, composer11, i1.b_2.C(49));
                break;
            case 10:
                i1.r_2 composer12 = (i1.r_2) composerArg;
                ((Number) changedArg).intValue();
                ScheduleUi.MatchupLabel((Team2) this.content, this.enabled, composer12, i1.b_2.C(7));
                break;
            // Every kind not matched above, including negatives and values above 10, lands here
            // and casts content to Header.
            default:
                i1.r_2 composer13 = (i1.r_2) composerArg;
                ((Number) changedArg).intValue();
                StatsTables.drawHeader((Header) this.content, this.enabled, composer13, i1.b_2.C(1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Fixes kind at 3, so invoke takes the WidgetState branch.
     */
    public LambdaWrapper(WidgetState widgetState, boolean z) {
        kind = 3;
        this.content = widgetState;
        this.enabled = z;
    }

    /**
     * Takes the boolean first; i is ignored. The lp.e_2 must also have the type that kind's branch
     * casts to, such as Function2 for kind 8.
     */
    public LambdaWrapper(boolean z, lp.e_2 function, int i, int i2) {
        kind = i2;
        this.enabled = z;
        this.content = function;
    }
}
