/*
 * Pairs a ButtonBarState with a bq.l_2 callback into a two-argument function that calls
 * StatsComposables.showLegendItem with both and returns Unit. Kind 0, set by the two-argument
 * constructor, first checks O and then calls showLegendItem with flags 0. Kind 1 and every other
 * kind call it unconditionally with C(1).
 */
package app.gamestats;

import app.callback.ButtonBarState;
import kotlin.jvm.functions.Function2;

public final class PairedLambda implements Function2 {
    // Selects which body invoke runs.
    public final int kind;
    public final ButtonBarState first;
    public final bq.l_2 second;

    public PairedLambda(ButtonBarState buttonBarState, bq.l_2 function1) {
        kind = 0;
        this.first = buttonBarState;
        this.second = function1;
    }

    /**
     * i is ignored and i2 becomes kind. Any value other than 0 gives the unconditional C(1) call.
     */
    public PairedLambda(ButtonBarState buttonBarState, bq.l_2 function1, int i, int i2) {
        kind = i2;
        this.first = buttonBarState;
        this.second = function1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i1.r_2 composer = (i1.r_2) composerArg;
        Integer num = (Integer) changedArg;
        switch (kind) {
            case 0:
                int intValue = num.intValue();
                // For changed 2 the second argument is false. When O returns false, only R runs.
                if (!composer.O(intValue & 1, (intValue & 3) != 2)) {
                    composer.R();
                    break;
                } else {
                    StatsComposables.showLegendItem(this.first, this.second, (i1.r_2) composerArg, 0);
                    break;
                }
            case 1:
                StatsComposables.showLegendItem(this.first, this.second, (i1.r_2) composerArg, i1.b_2.C(1));
                break;
            default:
                StatsComposables.showLegendItem(this.first, this.second, (i1.r_2) composerArg, i1.b_2.C(1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
