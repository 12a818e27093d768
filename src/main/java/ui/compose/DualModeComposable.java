/*
 * A composable lambda with two targets chosen by mode: 0 calls e_2.c and any other value calls
 * e_2.l. Both targets get the same modifier, size, color, composer, recomputed flags and defaults.
 * It ignores the incoming integer but still casts it to Integer.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DualModeComposable implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final float size;
    public final long color;
    public final int changed;
    public final int defaults;

    /**
     * The mode comes from the last constructor parameter, even though it is the first field; a
     * mode of 1, 2 or -1 all select e_2.l.
     */
    public DualModeComposable(Modifier modifier, float f, long j, int i, int i2, int i3) {
        this.mode = i3;
        this.modifier = modifier;
        this.size = f;
        this.color = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Forcing the low bit before i1.b_2.C: changed 4 becomes 5, and changed 5 stays 5.
                int updated = i1.b_2.C(this.changed | 1);
                e_2.c(this.modifier, this.size, this.color, composer, updated, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updated2 = i1.b_2.C(this.changed | 1);
                e_2.l(this.modifier, this.size, this.color, composer2, updated2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
