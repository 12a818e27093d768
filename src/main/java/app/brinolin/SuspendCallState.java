/*
 * Carries the state of a suspended call into y0_2.M across resumption: an index, a flag, an
 * Integer and a TeamFavoritesRepository.
 */
package app.brinolin;

import androidx.glance.appwidget.protobuf.y0_2;

import app.settings2.TeamFavoritesRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendCallState extends ContinuationImpl {
    public int index;
    public boolean flag;
    public int label;
    public Object result;
    public TeamFavoritesRepository state;
    public Integer number;

    public SuspendCallState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits intact. It then re-enters M with
        // this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return y0_2.M(null, null, null, false, this);
    }
}
