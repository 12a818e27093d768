/*
 * A composable lambda that replays d_2.a with the thirteen captured values, the composer and a
 * recomputed flag word. It ignores the incoming integer, although the cast still requires a
 * non-null Integer.
 */
package ui.compose;

import app.functions.Function0;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class ContentComposable implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long color;
    public final y.k1_2 state;
    public final u3.x_2 spec;
    public final androidx.compose.ui.graphics.Shape shape;
    public final long contentColor;
    public final float elevation;
    public final float shadowElevation;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public ContentComposable(boolean z, Function0 function0, Modifier modifier, long j, y.k1_2 state, u3.x_2 spec, androidx.compose.ui.graphics.Shape shape, long j2, float f, float f2, ComposableLambda composableLambda, int i, int i2) {
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.color = j;
        this.state = state;
        this.spec = spec;
        this.shape = shape;
        this.contentColor = j2;
        this.elevation = f;
        this.shadowElevation = f2;
        this.content = composableLambda;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before i1.b_2.C: changed 6 becomes 7, and changed 7 stays 7.
        int i = i1.b_2.C(this.changed | 1);
        // The defaults mask is passed through unmodified, unlike changed.
        d_2.a(this.enabled, this.onClick, this.modifier, this.color, this.state, this.spec, this.shape, this.contentColor, this.elevation, this.shadowElevation, this.content, composer, i, this.defaults);
        return Unit.INSTANCE;
    }
}
