/*
 * Composes the item at one absolute index. invoke takes a composer and a changed mask, finds the
 * interval holding the index in the provider's interval list, and calls that interval's content
 * with the index relative to the interval's start. Variant 0 reads the list from an m_2 provider
 * and passes its c field as the first argument. Any other variant reads the list from an i0.o_2
 * provider and passes i0.s_2.a. When composer.O returns false, the content is skipped and
 * composer.R runs instead.
 */
package compose.lazy;

import compose.lazy.m_2;

import h0.e0_2;

import kotlin.jvm.functions.Function2;

public final class ItemComposeLambda implements Function2 {
    public final int variant;
    public final e0_2 provider;
    public final int index;

    public ItemComposeLambda(e0_2 provider, int index, int variant) {
        this.variant = variant;
        this.provider = provider;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                i1.r_2 composer = (i1.r_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    m_2 itemProvider = (m_2) this.provider;
                    c3.a intervals = itemProvider.b.intervals;
                    int index = this.index;
                    h0.i_2 interval = intervals.e(index);
                    // Subtracting interval.a turns the absolute index into one within the
                    // interval: index 7 with a = 5 gives 2.
                    int localIndex = index - interval.a;
                    ((ItemProvider) interval.c).content.invoke(itemProvider.c, Integer.valueOf(localIndex), composer, Integer.valueOf(0));
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                i1.r_2 composer = (i1.r_2) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    c3.a intervals = ((i0.o_2) this.provider).b.i();
                    int index = this.index;
                    h0.i_2 interval = intervals.e(index);
                    int localIndex = index - interval.a;
                    bq.q_2 content = ((i0.j_2) interval.c).b;
                    content.invoke(i0.s_2.a, Integer.valueOf(localIndex), composer, Integer.valueOf(0));
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
