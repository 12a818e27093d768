/*
 * A composable lambda that forwards ten captured values, the composer and a constant-derived flag
 * word to i1_2.a. It ignores the incoming integer but still casts it to Integer.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class DecoratedComposable implements Function2 {
    public final Modifier modifier;
    public final ComposableLambda content;
    public final Function2 header;
    public final ComposableLambda footer;
    public final Function2 overlay;
    public final int count;
    public final long startColor;
    public final long endColor;
    public final e0.j1_2 style;
    public final ComposableLambda trailing;

    public DecoratedComposable(Modifier modifier, ComposableLambda composableLambda, Function2 function2, ComposableLambda composableLambda2, Function2 function22, int i, long j, long j2, e0.j1_2 style, ComposableLambda composableLambda3, int i2) {
        this.modifier = modifier;
        this.content = composableLambda;
        this.header = function2;
        this.footer = composableLambda2;
        this.overlay = function22;
        this.count = i;
        this.startColor = j;
        this.endColor = j2;
        this.style = style;
        this.trailing = composableLambda3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Unlike ContentComposable, the flag word comes from the fixed 805309489 rather than a
        // stored changed field, so every call passes the same value.
        int updated = i1.b_2.C(805309489);
        // The arguments follow the field declaration order, with the composer and the flag word
        // last.
        i1_2.a(this.modifier, this.content, this.header, this.footer, this.overlay, this.count, this.startColor, this.endColor, this.style, this.trailing, composer, updated);
        return Unit.INSTANCE;
    }
}
