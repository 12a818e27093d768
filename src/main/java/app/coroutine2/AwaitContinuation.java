/*
 * Continuation for a suspending call: invokeSuspend stores the resumed value, sets the sign bit of
 * label, and calls the owner's e method again with this same object.
 */
package app.coroutine2;

public final class AwaitContinuation extends sp.ContinuationImpl {

    public final b_2 invoke;
    public Object result;
    /**
     * Only the sign bit is set on resume; the lower bits are left as they were.
     */
    public int label;

    public AwaitContinuation(b_2 owner, qp.Continuation continuation) {
        super(continuation);
        this.invoke = owner;
    }

    @Override // sp.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.invoke.e(this);
    }
}
