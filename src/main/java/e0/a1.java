/*
 * Static pass-through to Compose's row measure policy. It forwards the composer and changed flags,
 * so it may only be called during composition; the private constructor keeps the holder from being
 * instantiated.
 */
package e0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Minified holder of RowKt.rowMeasurePolicy (a composable: the Composer and changed flags are passed on). */
public final class a1 {
    private a1() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
