/*
 * Invoking this runs a wrapped action, then sets the held state to Boolean.FALSE, and returns
 * kotlin.Unit. Both mode branches do exactly this, so mode has no effect.
 */
package app.settings3;

public final class InvokeThenResetAction implements kotlin.jvm.functions.Function0 {
    public final int mode0;
    public final kotlin.jvm.functions.Function0 action;
    public final i1.a1 state;

    public InvokeThenResetAction(kotlin.jvm.functions.Function0 function0, i1.a1 mutableBoolState, int mode) {
        this.mode0 = mode;
        this.action = function0;
        this.state = mutableBoolState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode0) {
            case 0:
                // The action runs before the reset, so it still sees the earlier state value; if
                // it throws, setValue is never reached.
                this.action.invoke();
                i1.a1 mutableBoolState0 = this.state;
                Boolean bool0 = Boolean.FALSE;
                mutableBoolState0.setValue(bool0);
                break;
            default:
                this.action.invoke();
                i1.a1 mutableBoolState1 = this.state;
                Boolean bool1 = Boolean.FALSE;
                mutableBoolState1.setValue(bool1);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
