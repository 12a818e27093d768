/*
 * Restart lambda that re-runs showLabeledSurface with the label, home and away stats, and the
 * rank, raw-value and loading flags captured at creation. The composer comes from the first
 * argument; the second is unboxed and discarded.
 */
package app.tablestats;

import app.functions2.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.matchup.ui.MatchupScreens;
import kotlin.Unit;

public final class PairInvoker implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final TableRowStat $away;
    public final TableRowStat $home;
    public final boolean $isLoading;
    public final String $label;
    public final boolean $showRank;
    public final boolean $showRawValue;

    public PairInvoker(String label, TableRowStat home, TableRowStat away, boolean showRank, boolean showRawValue, boolean isLoading, int changed, int defaults) {
        this.$label = label;
        this.$home = home;
        this.$away = away;
        this.$showRank = showRank;
        this.$showRawValue = showRawValue;
        this.$isLoading = isLoading;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 1 is set in the captured flags before updateChangedFlags, so 8 becomes 9; the
        // captured default mask goes through unchanged as the last argument.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        MatchupScreens.showLabeledSurface(this.$label, this.$home, this.$away, this.$showRank, this.$showRawValue, this.$isLoading, composer, updatedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
