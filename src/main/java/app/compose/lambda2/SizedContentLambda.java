/*
 * A Function2 callback that keeps a size, a content d_2 and two int flags, then replays them into
 * ListUtils.renderSized when invoked with an r_2.
 */
package app.compose.lambda2;

import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import q1.d_2;

import widgets.ListUtils;

public final class SizedContentLambda implements Function2 {
    public final float size;
    public final d_2 content;
    public final int changed;
    public final int flags;

    public SizedContentLambda(float f, d_2 composableLambda, int i, int i2) {
        this.size = f;
        this.content = composableLambda;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // ORs in 1 before calling C, so the low bit is always set: changed 4 gives C(5), and
        // changed 5 also gives C(5).
        int nextChangedFlag = i1.b_2.C(this.changed | 1);
        ListUtils.renderSized(this.size, this.content, (r_2) obj, nextChangedFlag, this.flags);
        return Unit.INSTANCE;
    }
}
