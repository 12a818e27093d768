/*
 * Creates a new a0_2(initialIndex, 0) on each call; rememberItemState keeps one of these in the
 * composer.
 */
package compose.lazy;

import compose.lazy.a0_2;

public final class ItemFactory implements kotlin.jvm.functions.Function0 {
    public final int initialIndex;

    public ItemFactory(int initialIndex) {
        this.initialIndex = initialIndex;
    }

    @Override
    public final Object invoke() {
        return new a0_2(this.initialIndex, 0);
    }
}
