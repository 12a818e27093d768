/*
 * A composable lambda that forwards six captured values, the composer and a fixed flag word to
 * d_2.b. It ignores the incoming integer, which must still be a non-null Integer for the cast.
 */
package ui.compose;

import app.functions.Function0;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class OverlayComposable implements Function2 {
    public final ComposableLambda content;
    public final Function0 provider;
    public final Modifier modifier;
    public final boolean enabled;
    public final o0_2 state;
    public final androidx.compose.foundation.layout.PaddingValues colors;

    /**
     * The final int parameter is accepted but not stored in any field.
     */
    public OverlayComposable(ComposableLambda composableLambda, Function0 function0, Modifier modifier, boolean z, o0_2 state, androidx.compose.foundation.layout.PaddingValues colors, int i) {
        this.content = composableLambda;
        this.provider = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.state = state;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flag word always comes from 7, so every call passes the same value no matter what
        // the caller sends.
        int updated = i1.b_2.C(7);
        d_2.b(this.content, this.provider, this.modifier, this.enabled, this.state, this.colors, composer, updated);
        return Unit.INSTANCE;
    }
}
