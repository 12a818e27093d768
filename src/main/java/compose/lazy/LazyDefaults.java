/*
 * Holds a static empty layout result, built once when the class loads, and a helper that obtains
 * an a0_2 through r1.k.d. The helper passes the a0_2.x saver and an ItemFactory cached in the
 * composer.
 */
package compose.lazy;

import app.compose.lambda.n1_2;

import compose.lazy.a0_2;
import compose.lazy.s_2;

public abstract class LazyDefaults {

    public static final s_2 emptyLayoutInfo;

    static {
        EmptyLayoutInfo emptyResult = new EmptyLayoutInfo();
        n1_2 orientation = n1_2.Vertical;
        xo.a scope = pq.c0_2.c(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
        q3.d_2 density = dq.a.b();
        long constraints = q3.b_2.b(0, 0, 15);
        emptyLayoutInfo = new s_2(null, 0, false, 0.0f, emptyResult, 0.0f, false, scope, density, constraints, mp.s_2.a, 0, 0, 0, orientation, 0, 0);
    }

    public static final a0_2 rememberItemState(int initialIndex, i1.r_2 composer, int mask) {
        // Bit 1 of mask replaces initialIndex with 0; for example, mask 1 with initialIndex 5
        // gives 0.
        if ((mask & 1) != 0) {
            initialIndex = 0;
        }
        Object[] inputs = new Object[0];
        ea.j_2 saver = a0_2.x;
        // The non-short-circuit | makes both composer.d calls run on every pass.
        boolean changed = composer.d(initialIndex) | composer.d(0);
        Object factory = composer.L();
        // A new ItemFactory is made and stored only when an input changed or the slot still holds
        // the Empty sentinel. Otherwise the factory stored earlier is reused.
        if (changed || factory == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            factory = new ItemFactory(initialIndex);
            composer.j0(factory);
        }
        return (a0_2) r1.k.d(inputs, saver, (kotlin.jvm.functions.Function0) factory, composer, 0);
    }
}
