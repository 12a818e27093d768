/*
 * Builds a composable lambda outside any composition. k takes the block before the tracked flag
 * and forwards them in the library's order: key, tracked, block.
 */
package kotlin.jvm.internal;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Minified holder of composableLambdaInstance (a composable lambda made outside a composition). */
public final class e_2 {
    private e_2() {
    }

    public static ComposableLambda k(int key, Object block, boolean tracked) {
        return ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }
}
