/*
 * Always-enabled back callback that, on attach, invokes the Invokable currently held in its
 * MutableBoolState, so the action can change between calls.
 */
package app.ui;

import activity.BackCallback;

import app.functions.Invokable;
import app.functions2.MutableBoolState;

public final class ProducerState extends BackCallback {
    public final MutableBoolState state;

    public ProducerState(MutableBoolState state) {
        super(true);
        this.state = state;
    }

    @Override
    public final void onAttach() {
        ((Invokable) this.state.getValue()).invoke();
    }
}
