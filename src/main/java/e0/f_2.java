/*
 * Static call of the Spacer composable for callers holding a Composer.
 */
package e0;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Minified holder of the Spacer composable (the Composer is passed on). */
public final class f_2 {
    private f_2() {
    }

    /** Spacer(modifier). */
    public static void b(Composer composer, Modifier modifier) {
        // Changed flags of 0 give no stability hints, so the modifier is compared on each
        // recomposition.
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
