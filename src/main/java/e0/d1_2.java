/*
 * Exposes the shared RowScope instance and a weight helper that always passes fill true, so the
 * child takes its whole share.
 */
package e0;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Minified name of RowScopeInstance: the row scope and its weight modifier. */
public final class d1_2 {
    public static final RowScope a_4 = RowScopeInstance.INSTANCE;

    private d1_2() {
    }

    /** Modifier.weight(weight) in the row, filling its share. */
    public static Modifier c(RowScope scope, Modifier modifier, float weight) {
        // Compose requires a weight above zero; 0 or a negative weight throws
        // IllegalArgumentException.
        return scope.weight(modifier, weight, true);
    }
}
