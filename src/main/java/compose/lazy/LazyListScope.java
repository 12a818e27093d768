/*
 * Collects lazy-list entries into a c3.a interval list. The constructor runs the caller's content
 * lambda with this scope, and each add call appends an interval backed by an ItemProvider. addItem
 * adds one item, and itemWithKey$default adds count items that share one provider. addItemContent
 * also records the position it adds at and gives that position to the content.
 */
package compose.lazy;

public final class LazyListScope extends h0.a0_2 {
    public t.v_2 indices;
    /**
     * Initialized before the constructor body runs, so the list already exists when content calls
     * the add methods during construction.
     */
    public final c3.a intervals = new c3.a();

    public LazyListScope(bq.l_2 content) {
        content.invoke(this);
    }

    // Fills in null for the arguments flagged in mask
    public static void item$default(LazyListScope scope, Object obj, String str, bq.p_2 content, int mask) {
        if ((mask & 1) != 0) {
            obj = null;
        }
        if ((mask & 2) != 0) {
            str = null;
        }
        scope.addItem(obj, str, content);
    }

    public static void itemWithKey$default(LazyListScope scope, int count, bq.l_2 key, q1.d_2 content) {
        scope.intervals.a(count, new ItemProvider(key, g0.u_2.a, content));
    }

    public static void itemContent$default(LazyListScope scope, Object obj, q1.d_2 content, int mask) {
        if ((mask & 1) != 0) {
            obj = null;
        }
        scope.addItemContent(obj, (String) null, content);
    }

    @Override
    public final c3.a i() {
        return this.intervals;
    }

    public final void addItem(Object key, Object type, bq.p_2 content) {
        // A null key leaves the provider with no key lambda, while the type lambda is always made,
        // even for a null type.
        LazyItemLambda keyLambda = key != null ? new LazyItemLambda(key, 0) : null;
        LazyItemLambda typeLambda = new LazyItemLambda(type, 0);
        LazyItemComposable composable = new LazyItemComposable(content);
        q1.d_2 lambda = new q1.d_2(true, -857469575, composable);
        ItemProvider provider = new ItemProvider(keyLambda, typeLambda, lambda);
        this.intervals.a(1, provider);
    }

    public final void addItemContent(Object key, String type, q1.d_2 content) {
        t.v_2 indices = this.indices;
        if (indices == null) {
            indices = new t.v_2();
            this.indices = indices;
        }
        c3.a intervals = this.intervals;
        // intervals.b is read before addItem appends, so the value recorded in indices and the
        // wrapper's index are both the b from before this item; for example, 2 if b was 2.
        indices.a(intervals.b);
        int size = intervals.b;
        LazyItemWrapper wrapper = new LazyItemWrapper(content, size);
        addItem(key, type, new q1.d_2(true, -1588696110, wrapper));
    }
}
