/*
 * One Function2 class serves nine composable call sites. Each instance stores two untyped objects,
 * a boolean and an int, and $r8$classId picks which composable invoke renders. Each branch casts
 * f$f and f$g to the types its target expects, so an id paired with the wrong payload fails with
 * ClassCastException at invoke time, not at construction. The four constructors differ in argument
 * order and in whether the id is passed in or fixed.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.apparel.ApparelUiKt;
import app.baseball2.BaseballPitchUiKt;
import app.baseball2.Pitch2;
import app.compose.screens.AngleKt;
import app.config.RemoteConfigHolder;
import app.dispatch.LambdaDispatcher;
import app.favorites.TeamFavoritesKt;
import app.icons.DynamicIconKt;
import app.leaders.TeamDetail;
import app.leaders.ui.TeamDetailUiKt;
import app.schedule.items.TeamFavoriteState;
import app.state.ApparelState;
import app.state.TicketState;
import app.tablestats.TableRowStat;
import app.tablestats.ui.TableStatsUiKt;
import app.tickets.TicketUiKt;
import app.update.AppUpdateRepository;
import app.update.ui.UpdateDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamLambda implements Function2 {
    // Selects which merged lambda body runs
    public final int $r8$classId;
    /**
     * The real types of these payloads depend on $r8$classId: for example, String and Function1
     * for id 0, TeamDetail and Function1 for id 1, and AppUpdateRepository and RemoteConfigHolder
     * for the default branch.
     */
    public final Object f$f;
    public final Object f$g;
    public final boolean f$a;
    /**
     * For every id except 5 this holds the caller's changed flags. In branch 5 it is forwarded as
     * PitchStatsRow's final argument instead of being turned into flags.
     */
    public final int f$b;

    /**
     * In this constructor the two objects come before the boolean; i is stored as the flags and i2
     * as the branch id.
     */
    public ParamLambda(Object obj, Object obj2, boolean z, int i, int i2) {
        this.$r8$classId = i2;
        this.f$f = obj;
        this.f$g = obj2;
        this.f$a = z;
        this.f$b = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                String str = (String) this.f$f;
                Function1 function1 = (Function1) this.f$g;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on before updateChangedFlags; for example, a stored f$b of 4 is
                // passed as 4 | 1 = 5.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.f$b | 1);
                AngleKt.BasicTextField(str, this.f$a, function1, composer, changed);
                break;
            case 1:
                TeamDetail teamDetail = (TeamDetail) this.f$f;
                Function1 function12 = (Function1) this.f$g;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.f$b | 1);
                TeamDetailUiKt.TeamDetailRow(teamDetail, this.f$a, function12, composer2, changed2);
                break;
            case 2:
                Modifier modifier = (Modifier) this.f$f;
                ApparelState apparelState = (ApparelState) this.f$g;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.f$b | 1);
                ApparelUiKt.ApparelCard(modifier, apparelState, this.f$a, composer3, changed3);
                break;
            case 3:
                TeamFavoriteState teamFavoriteState = (TeamFavoriteState) this.f$f;
                Modifier modifier2 = (Modifier) this.f$g;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.f$b | 1);
                TeamFavoritesKt.TeamFavoriteRow(teamFavoriteState, modifier2, this.f$a, composer4, changed4);
                break;
            case 4:
                Modifier modifier3 = (Modifier) this.f$f;
                TicketState ticketState = (TicketState) this.f$g;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.f$b | 1);
                TicketUiKt.TicketSection(modifier3, ticketState, this.f$a, composer5, changed5);
                break;
            case 5:
                Pitch2 pitch2 = (Pitch2) this.f$f;
                Modifier modifier4 = (Modifier) this.f$g;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other branches, the flags here come from the constant 1, and f$b is
                // appended after them as a separate argument.
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(1);
                BaseballPitchUiKt.PitchStatsRow(pitch2, modifier4, this.f$a, composer6, changed6, this.f$b);
                break;
            case 6:
                LambdaDispatcher lambdaDispatcher = (LambdaDispatcher) this.f$f;
                TableRowStat tableRowStat = (TableRowStat) this.f$g;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed7 = RecomposeScopeImplKt.updateChangedFlags(this.f$b | 1);
                // Argument order differs from the neighbouring branches: the boolean is second and
                // the TableRowStat third.
                TableStatsUiKt.showAdvantageRow(lambdaDispatcher, this.f$a, tableRowStat, composer7, changed7);
                break;
            case 7:
                Modifier modifier5 = (Modifier) this.f$f;
                Function0 function0 = (Function0) this.f$g;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed8 = RecomposeScopeImplKt.updateChangedFlags(this.f$b | 1);
                DynamicIconKt.DynamicIcon(modifier5, function0, this.f$a, composer8, changed8);
                break;
            // The default branch covers id 8 and any id not listed above. The fixed-id
            // update-dialog constructor sets 8, so its instances land here.
            default:
                AppUpdateRepository appUpdateRepository = (AppUpdateRepository) this.f$f;
                RemoteConfigHolder remoteConfigHolder = (RemoteConfigHolder) this.f$g;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed9 = RecomposeScopeImplKt.updateChangedFlags(this.f$b | 1);
                // The boolean is the first argument here, matching the parameter order of the
                // update-dialog constructor.
                UpdateDialogKt.UpdateDialog(this.f$a, appUpdateRepository, remoteConfigHolder, composer9, changed9);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor stores the same fields as the first one but takes the boolean between the
     * two objects, so only the argument order at the call site differs.
     */
    public ParamLambda(Object obj, boolean z, Object obj2, int i, int i2) {
        this.$r8$classId = i2;
        this.f$f = obj;
        this.f$a = z;
        this.f$g = obj2;
        this.f$b = i;
    }

    // The fourth argument is not stored; the last one is kept as the flags
    public ParamLambda(Pitch2 pitch2, Modifier modifier, boolean z, int i, int i2) {
        // The id is fixed at 5, so instances built this way always take the PitchStatsRow branch.
        this.$r8$classId = 5;
        this.f$f = pitch2;
        this.f$g = modifier;
        this.f$a = z;
        this.f$b = i2;
    }

    /**
     * The id is fixed at 8, which matches no numbered case, so invoke falls to the default branch
     * and shows UpdateDialog; i becomes the flags and gets ORed with 1 there.
     */
    public ParamLambda(boolean z, AppUpdateRepository appUpdateRepository, RemoteConfigHolder remoteConfigHolder, int i) {
        this.$r8$classId = 8;
        this.f$a = z;
        this.f$f = appUpdateRepository;
        this.f$g = remoteConfigHolder;
        this.f$b = i;
    }
}
