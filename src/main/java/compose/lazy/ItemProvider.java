/*
 * Bundles the key lambda, type lambda and item content for one interval of a LazyListScope.
 * addItem passes a null key when it receives none, but always sets the type lambda.
 */
package compose.lazy;

public final class ItemProvider implements h0.r_2 {
    public final bq.l_2 key;
    public final bq.l_2 type;
    public final q1.d_2 content;

    public ItemProvider(bq.l_2 key, bq.l_2 type, q1.d_2 content) {
        this.key = key;
        this.type = type;
        this.content = content;
    }

    @Override // h0.r_2
    public final bq.l_2 getKey() {
        return this.key;
    }

    @Override // h0.r_2
    public final bq.l_2 getType() {
        return this.type;
    }
}
