/*
 * Static pass-through to Compose's box measure policy for an alignment; unlike the row and column
 * helpers, it takes no Composer.
 */
package e0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Minified holder of BoxKt.maybeCachedBoxMeasurePolicy. */
public final class p_2 {
    private p_2() {
    }

    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
