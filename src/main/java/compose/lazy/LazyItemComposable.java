/*
 * Adapts three-argument content to the four-argument form that addItem wraps into q1.d_2. The
 * second argument, the index, is dropped, and content runs only when composer.O allows it.
 */
package compose.lazy;

public final class LazyItemComposable implements bq.q_2 {
    public final bq.p_2 content;

    public LazyItemComposable(bq.p_2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedItemModifier scope = (AnimatedItemModifier) obj;
        i1.r_2 composer = (i1.r_2) obj3;
        int changed = ((Number) obj4).intValue();
        // Resolve whether the scope argument changed when the caller left it open
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        // The second argument to composer.O is true unless bits 0, 1 and 7 of changed are exactly
        // 130. For example, changed 2 gives 2 after the mask, so it is true.
        if (composer.O(changed & 1, (changed & 131) != 130)) {
            this.content.invoke(scope, composer, Integer.valueOf(changed & 14));
        } else {
            composer.R();
        }
        return kotlin.Unit.INSTANCE;
    }
}
