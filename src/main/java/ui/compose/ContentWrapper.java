/*
 * A composable lambda that, when composer.O returns true, reads two text styles and provides the
 * first through f3_2.a.a. It then renders z1_2, built from the captured values and the second
 * style, under that provided value. Otherwise it calls composer.R.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ContentWrapper implements Function2 {
    public final boolean enabled;
    public final Function2 label;
    public final ComposableLambda content;
    public final Function2 trailing;
    public final long containerColor;
    public final long contentColor;

    public ContentWrapper(boolean z, Function2 function2, ComposableLambda composableLambda, Function2 function22, long j, long j2) {
        this.enabled = z;
        this.label = function2;
        this.content = composableLambda;
        this.trailing = function22;
        this.containerColor = j;
        this.contentColor = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Flags 2 pass (0, false) and flags 3 pass (1, true); the low bit and the check that the
        // two low bits differ from 2 are what the composer receives.
        if (composer.O(intValue & 1, (intValue & 3) != 2)) {
            androidx.compose.ui.text.TextStyle style = k3_2.a(h1.x_2.h, composer);
            androidx.compose.ui.text.TextStyle secondaryStyle = k3_2.a(h1.x_2.b, composer);
            i1.t1_2 providedStyle = f3_2.a.a(style);
            long j = this.containerColor;
            // The second style reaches z1_2 directly, while the first reaches it only through the
            // provided value; the key 969655473 and flag 56 are passed as written.
            i1.b_2.a(providedStyle, q1.e_2.e(969655473, composer, new z1_2(this.enabled, this.label, this.content, this.trailing, secondaryStyle, j, this.contentColor)), composer, 56);
            return Unit.INSTANCE;
        }
        composer.R();
        return Unit.INSTANCE;
    }
}
