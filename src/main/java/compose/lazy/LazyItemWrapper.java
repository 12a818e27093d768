/*
 * Wraps four-argument content with a fixed index so addItemContent can pass it to addItem as
 * three-argument content. The index is the intervals.b value that addItemContent read before
 * adding.
 */
package compose.lazy;

public final class LazyItemWrapper implements bq.p_2 {
    public final q1.d_2 content;
    public final int index;

    public LazyItemWrapper(q1.d_2 content, int index) {
        this.content = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedItemModifier scope = (AnimatedItemModifier) obj;
        i1.r_2 composer = (i1.r_2) obj2;
        int changed = ((Number) obj3).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        // Bits 0, 1 and 4 of changed are compared with 18 to form composer.O's second argument.
        if (composer.O(changed & 1, (changed & 19) != 18)) {
            this.content.invoke(scope, Integer.valueOf(this.index), composer, Integer.valueOf(changed & 14));
        } else {
            composer.R();
        }
        return kotlin.Unit.INSTANCE;
    }
}
