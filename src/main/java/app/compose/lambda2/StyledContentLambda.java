/*
 * A Function2 callback that captures a Modifier, an alpha, a k shape and two content slots. When
 * invoked with an r_2, it forwards all of them to ListUtils.renderStyled. The u1.d_2 and q1.d_2
 * types are told apart only by their package, so the constructor order of contentSlot and
 * background matters.
 */
package app.compose.lambda2;

import e0.k;

import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import u1.d_2;
import androidx.compose.ui.Modifier;

import widgets.ListUtils;

public final class StyledContentLambda implements Function2 {
    public final Modifier state;
    public final float alpha;
    public final k shape;
    public final d_2 contentSlot;
    public final q1.d_2 background;
    public final int changedFlags;
    public final int extraFlags;

    public StyledContentLambda(Modifier modifier, float f, k shape, d_2 contentSlot, q1.d_2 composableLambda, int i, int i2) {
        this.state = modifier;
        this.alpha = f;
        this.shape = shape;
        this.contentSlot = contentSlot;
        this.background = composableLambda;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The low bit is always forced on before C: changedFlags 6 becomes C(7). extraFlags is
        // passed through unchanged.
        int nextChangedFlag = i1.b_2.C(this.changedFlags | 1);
        ListUtils.renderStyled(this.state, this.alpha, this.shape, this.contentSlot, this.background, (r_2) obj, nextChangedFlag, this.extraFlags);
        return Unit.INSTANCE;
    }
}
