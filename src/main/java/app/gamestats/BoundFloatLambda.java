/*
 * Binds an immutable list and a float into a two-argument function that runs one of two bodies
 * chosen by kind and always returns Unit. Kind 0 passes both values to
 * StatsComposables.showBorderedBox. Kind 1 wraps them in a PagerDragHandler and hands it, with a
 * shape from e0.l_2.g(8), to wr.g_2.d.
 */
package app.gamestats;

import app.ads.layout.PagerDragHandler;
import kotlin.jvm.functions.Function2;

public final class BoundFloatLambda implements Function2 {
    // Selects which body invoke runs.
    public final int kind;
    public final kotlinx.collections.immutable.ImmutableList model;
    public final float scale;

    /**
     * Whatever i holds, this constructor fixes kind at 0.
     */
    public BoundFloatLambda(kotlinx.collections.immutable.ImmutableList immutableList, float f, int i) {
        kind = 0;
        this.model = immutableList;
        this.scale = f;
    }

    public BoundFloatLambda(kotlinx.collections.immutable.ImmutableList immutableList, float f) {
        kind = 1;
        this.model = immutableList;
        this.scale = f;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                i1.r_2 composer = (i1.r_2) composerArg;
                ((Number) changedArg).intValue();
                StatsComposables.showBorderedBox(this.model, this.scale, composer, i1.b_2.C(1));
                break;
            default:
                i1.r_2 composer2 = (i1.r_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // O gets the low bit of changedArg and whether its low two bits differ from 2. For
                // example, 6 gives 0 and false. If O returns false, only R runs.
                if (!composer2.O(intValue & 1, (intValue & 3) != 2)) {
                    composer2.R();
                    break;
                } else {
                    e0.j_2 shape = e0.l_2.g(8);
                    i1.r_2 composer3 = composer2;
                    // The single | runs both f and c. The handler is rebuilt and stored with j0
                    // only if either returns true or L returns the empty sentinel.
                    boolean changed = composer3.f(this.model) | composer3.c(this.scale);
                    Object remembered = composer3.L();
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new PagerDragHandler(this.model, this.scale, 0);
                        composer3.j0(remembered);
                    }
                    wr.g_2.d(null, null, null, shape, null, null, false, null, (bq.l_2) remembered, composer3, 24576, 495);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
