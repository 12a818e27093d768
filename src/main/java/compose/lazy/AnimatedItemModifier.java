/*
 * Adds a LazyLayoutAnimateItemElement to a modifier, built from three w.c_2.p specs that are each
 * given 0.0f and 400.0f. The scope argument and both state fields go unread.
 */
package compose.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;

import app.functions2.g1_2;

import w.x0_2;

public final class AnimatedItemModifier {
    public g1_2 widthState;
    public g1_2 heightState;

    public static androidx.compose.ui.Modifier animateItem(AnimatedItemModifier scope, androidx.compose.ui.Modifier modifier) {
        x0_2 spec = w.c_2.p(0.0f, 400.0f, null, 5);
        // Packs 1 into both 32-bit halves: (1 & 0xffffffff) | (1 << 32) is 4294967297.
        long l = 1;
        return modifier.k(new LazyLayoutAnimateItemElement(spec, w.c_2.p(0.0f, 400.0f, new q3.j_2(l & 0xffffffffL | l << 32), 1), w.c_2.p(0.0f, 400.0f, null, 5)));
    }
}
