/*
 * Static pass-through to Compose's column measure policy. It forwards the composer and changed
 * flags, so it must run during composition.
 */
package e0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Minified holder of ColumnKt.columnMeasurePolicy (a composable: the Composer and changed flags are passed on). */
public final class t_2 {
    private t_2() {
    }

    /**
     * Arguments keep Compose's order, arrangement before alignment, as in the row helper.
     */
    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
