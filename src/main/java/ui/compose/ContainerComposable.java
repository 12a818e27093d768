/*
 * A composable lambda that captures all container parameters and forwards them unchanged to
 * r0_2.a. It does so only when composer.O returns true; otherwise it calls composer.R and does
 * nothing else.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class ContainerComposable implements Function2 {
    public final Modifier modifier;
    public final w.h0_2 provider;
    public final i1.a1 layout;
    public final y.k1_2 state;
    public final androidx.compose.ui.graphics.Shape shape;
    public final long color;
    public final float elevation;
    public final float alpha;
    public final ComposableLambda content;

    public ContainerComposable(Modifier modifier, w.h0_2 provider, i1.a1 layout, y.k1_2 state, androidx.compose.ui.graphics.Shape shape, long j, float f, float f2, ComposableLambda composableLambda) {
        this.modifier = modifier;
        this.provider = provider;
        this.layout = layout;
        this.state = state;
        this.shape = shape;
        this.color = j;
        this.elevation = f;
        this.alpha = f2;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Arguments are the low flag bit and whether the two low bits differ from 2: flags 2 give
        // (0, false), flags 3 give (1, true), flags 0 give (0, true).
        if (composer.O(intValue & 1, (intValue & 3) != 2)) {
            ComposableLambda computablelambda = this.content;
            // The nine captured values go to r0_2.a in field order, followed by the composer and
            // the fixed flag 384.
            r0_2.a(this.modifier, this.provider, this.layout, this.state, this.shape, this.color, this.elevation, this.alpha, computablelambda, composer, 384);
            return Unit.INSTANCE;
        }
        composer.R();
        return Unit.INSTANCE;
    }
}
