/*
 * Records remembered as the composer's remembered value, then queues block to run against the
 * current node with value; both ints are boxed to Integer first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Minified holder of Updater.set's slow path: remembers the value and applies the setter to the node. */
public final class o_2 {
    private o_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void r(int remembered, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(remembered));
        composer.apply(Integer.valueOf(value), block);
    }
}
