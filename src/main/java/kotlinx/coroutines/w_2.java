package kotlinx.coroutines;

/** Minified holder of Compose's updateChangedFlags (androidx.compose.runtime.RecomposeScopeImplKt). */
public final class w_2 {
    private w_2() {
    }

    public static int X(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
