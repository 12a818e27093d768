/*
 * Java entry points for two Compose calls that need the composer passed by hand. X recomputes the
 * changed flags through updateChangedFlags before a caller passes them on, and c places an empty
 * Spacer whose size comes only from its modifier.
 */
package kotlinx.coroutines;

/** Minified holder of Compose's updateChangedFlags (androidx.compose.runtime.RecomposeScopeImplKt). */
public final class w_2 {
    private w_2() {
    }

    public static int X(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Spacer(modifier), in its compiled form (the composer passed by hand). */
    public static void c(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        // changed is forwarded as given, so the caller's stability bits for modifier reach Spacer.
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, changed);
    }
}
